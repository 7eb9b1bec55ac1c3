/*
 * Holds one search-result row of the full-info layout. The constructor finds the cover, title,
 * description, category and status views and sets their fonts. bindView runs the base bind and
 * fills the views from a Manga. When a search key is given, the title is marked up against that
 * key and shown as HTML-styled text.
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

class MangaSearchViewHolder extends BaseMangaViewHolder {

    private static final String TAG = "MangaSearchViewHolder";

    private ImageView mImageView;
    private TextView mName;
    private TextView mDescription;
    private TextView mCategory;
    private TextView mLastUpdate;

    public MangaSearchViewHolder(@NonNull View itemView) {
        super(itemView);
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

    public void bindView(Manga data, String keySearch) {
        super.bindView(data);
        ImageUtils.loadImageSmallPortraitToView(itemView.getContext(), data, mImageView);
        // A null or empty key shows the plain title. Otherwise the title and key go to
        // getHighlightName, and the result is converted from HTML before display.
        if (keySearch == null || keySearch.equals("")) {
            mName.setText(data.getTitle());
        } else {
            mName.setText(CommonUtils.getHtmlText(CommonUtils.getHighlightName(data.getTitle(), keySearch)));
        }

        // Normalizes the raw description first, then turns the result into HTML-styled text, the
        // same as the filter row.
        mDescription.setText(CommonUtils.getHtmlText(CommonUtils.getNormalizedDescription(data.getDescription())));
        mCategory.setText(CommonUtils.getFirstCategory(data.getCategories()));
        mLastUpdate.setText(CommonUtils.getDescriptionAboutStatus(itemView.getContext(), data));
    }

}
