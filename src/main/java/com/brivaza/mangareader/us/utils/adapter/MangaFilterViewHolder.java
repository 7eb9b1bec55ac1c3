/*
 * Holds one manga row of the full-info layout. The constructor looks up the cover, title,
 * description, category and status views once and sets their fonts. bindView then fills them from
 * a Manga after the base class's own bind. The description is normalized and then converted from
 * HTML, the category shows only the first entry, and the status line is built from the context and
 * the whole Manga.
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

class MangaFilterViewHolder extends BaseMangaViewHolder {

    private static final String TAG = "MangaFilterViewHolder";

    private ImageView mImageView;
    private TextView mName;
    private TextView mDescription;
    private TextView mCategory;
    private TextView mLastUpdate;

    public MangaFilterViewHolder(@NonNull View itemView) {
        super(itemView);
        // Runs after super so that itemView is set before the lookups and font calls.
        initView();
    }

    private void initView() {
        mImageView = itemView.findViewById(R.id.image_view_item);
        mName = itemView.findViewById(R.id.name_view_item);
        mDescription = itemView.findViewById(R.id.description_view_item);
        mCategory = itemView.findViewById(R.id.category_view_item);
        mLastUpdate = itemView.findViewById(R.id.last_update_view_item);

        // set font
        FontUtils.setFontBold(mName, itemView.getContext().getAssets());
        FontUtils.setFont(mDescription, itemView.getContext().getAssets());
        FontUtils.setFontBold(mCategory, itemView.getContext().getAssets());
        FontUtils.setFont(mLastUpdate, itemView.getContext().getAssets());
    }

    @Override
    public void bindView(Manga data) {
        super.bindView(data);
        ImageUtils.loadImageSmallPortraitToView(itemView.getContext(), data, mImageView);
        mName.setText(data.getTitle());
        // Normalizes the raw description first, then turns the result into HTML-styled text for
        // the TextView.
        mDescription.setText(CommonUtils.getHtmlText(CommonUtils.getNormalizedDescription(data.getDescription())));
        mCategory.setText(CommonUtils.getFirstCategory(data.getCategories()));
        mLastUpdate.setText(CommonUtils.getDescriptionAboutStatus(itemView.getContext(), data));
    }

}
