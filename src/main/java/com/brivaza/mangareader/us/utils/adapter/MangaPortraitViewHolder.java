/*
 * Binds one manga to the portrait card. The constructor finds the cover, title and subtitle views
 * and sets their regular font. bindView loads the portrait cover, shows the title and puts the
 * first category in the subtitle.
 */
package com.brivaza.mangareader.us.utils.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.data.model.common.Manga;
import com.brivaza.mangareader.us.utils.CommonUtils;
import com.brivaza.mangareader.us.utils.FontUtils;
import com.brivaza.mangareader.us.utils.image.ImageUtils;

class MangaPortraitViewHolder extends BaseMangaViewHolder {

    private static final String TAG = "MangaPortraitViewHolder";

    private ImageView mImageView;
    private TextView mName;
    private TextView mDescription;

    public MangaPortraitViewHolder(@NonNull View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        mImageView = itemView.findViewById(R.id.image_view_item);
        mName = itemView.findViewById(R.id.name_view_item);
        mDescription = itemView.findViewById(R.id.description_view_item);

        // set font
        FontUtils.setFont(mName, itemView.getContext().getAssets());
        FontUtils.setFont(mDescription, itemView.getContext().getAssets());
    }

    @Override
    public void bindView(Manga data) {
        super.bindView(data);
        ImageUtils.loadImageSmallPortraitToView(itemView.getContext(), data, mImageView);
        mName.setText(data.getTitle());
        String category = CommonUtils.getFirstCategory(data.getCategories());
        // Unlike the landscape card, an empty category is set as it is, so the subtitle is left
        // blank but still takes its space.
        mDescription.setText(category);
    }

}
