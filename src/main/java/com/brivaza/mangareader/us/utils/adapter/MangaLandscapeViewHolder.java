/*
 * Binds one manga to the landscape card. The constructor finds the cover, title, status text and
 * category badge views and sets their fonts once. bindView loads the landscape cover and sets the
 * title. It shows the first category in the badge when there is one and puts the status
 * description in the text line.
 */
package com.brivaza.mangareader.us.utils.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.data.model.common.Manga;
import com.brivaza.mangareader.us.utils.CommonUtils;
import com.brivaza.mangareader.us.utils.FontUtils;
import com.brivaza.mangareader.us.utils.image.ImageUtils;

class MangaLandscapeViewHolder extends BaseMangaViewHolder {

    private static final String TAG = "MangaLandscapeViewHolder";

    private ImageView mImageView;
    private TextView mName;
    private TextView mDescription;
    private TextView mImageDescription;
    private LinearLayout mImageDescriptionArea;

    public MangaLandscapeViewHolder(@NonNull View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        mImageView = itemView.findViewById(R.id.image_view_item);
        mName = itemView.findViewById(R.id.name_view_item);
        mDescription = itemView.findViewById(R.id.description_view_item);
        mImageDescription = itemView.findViewById(R.id.image_description_view_item);
        mImageDescriptionArea = itemView.findViewById(R.id.image_description_area_view_item);

        // set font
        FontUtils.setFont(mName, itemView.getContext().getAssets());
        FontUtils.setFont(mImageDescription, itemView.getContext().getAssets());
        FontUtils.setFont(mDescription, itemView.getContext().getAssets());
    }

    @Override
    public void bindView(Manga data) {
        super.bindView(data);
        ImageUtils.loadImageSmallLandscapeToView(itemView.getContext(), data, mImageView);
        mName.setText(data.getTitle());
        String category = CommonUtils.getFirstCategory(data.getCategories());
        // Visibility is set on both branches because holders are recycled: without this, a row
        // with no category would keep the badge of an earlier row. GONE also takes the badge's
        // space out of the layout.
        if (category.length() > 0) {
            mImageDescriptionArea.setVisibility(View.VISIBLE);
            mImageDescription.setText(category);
        } else {
            mImageDescriptionArea.setVisibility(View.GONE);
        }
        mDescription.setText(CommonUtils.getDescriptionAboutStatus(itemView.getContext(), data));
    }
}
