/*
 * Holds one manga card in the category grid. It finds the cover, title and status views once and
 * sets their fonts, then on each bind runs the base class's bind and fills the views from a Manga.
 */
package com.brivaza.mangareader.us.utils.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.data.model.common.Manga;
import com.brivaza.mangareader.us.utils.CommonUtils;
import com.brivaza.mangareader.us.utils.FontUtils;
import com.brivaza.mangareader.us.utils.image.ImageUtils;

class MangaCategoryViewHolder extends BaseMangaViewHolder {

    private static final String TAG = MangaCategoryViewHolder.class.getSimpleName();

    private ImageView mImageView;

    private TextView mName;

    private TextView mDescription;

    public MangaCategoryViewHolder(View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        mImageView = itemView.findViewById(R.id.image_view_item);
        mName = itemView.findViewById(R.id.name_view_item);
        mDescription = itemView.findViewById(R.id.description_view_item);

        FontUtils.setFont(mName, itemView.getContext().getAssets());
        FontUtils.setFont(mDescription, itemView.getContext().getAssets());
    }

    @Override
    public void bindView(Manga mangaData) {
        super.bindView(mangaData);
        // Items with no id stop here after the base bind, so the image and text keep whatever an
        // earlier bind put into this recycled view.
        if (mangaData.getId() == null) {
            return;
        }

        ImageUtils.loadImageSmallPortraitToView(itemView.getContext(),
                mangaData, mImageView);
        mName.setText(mangaData.getTitle());

        // The description text is built by CommonUtils from the manga's status.
        final String des = CommonUtils.getDescriptionAboutStatus(itemView.getContext(),
                mangaData);
        mDescription.setText(des);
    }
}
