/*
 * Shows one favourite manga card with a cover, title, status description and a remove button,
 * filled after the base class's bind runs. The remove button sends the bound position to the
 * OnUnlikeMangaListener.
 */
package com.brivaza.mangareader.us.utils.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.data.model.common.Manga;
import com.brivaza.mangareader.us.listener.OnUnlikeMangaListener;
import com.brivaza.mangareader.us.utils.CommonUtils;
import com.brivaza.mangareader.us.utils.FontUtils;
import com.brivaza.mangareader.us.utils.image.ImageUtils;

class MangaFavouriteViewHolder extends BaseMangaViewHolder {

    private static final String TAG = MangaFavouriteViewHolder.class.getSimpleName();

    private ImageView mImageView;

    private TextView mName;

    private TextView mDescription;

    private ImageView mDeleteButton;

    public MangaFavouriteViewHolder(View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        mImageView = itemView.findViewById(R.id.image_view_item);
        mName = itemView.findViewById(R.id.name_view_item);
        mDescription = itemView.findViewById(R.id.description_view_item);
        mDeleteButton = itemView.findViewById(R.id.btn_remove_item);

        FontUtils.setFont(mName, itemView.getContext().getAssets());
        FontUtils.setFont(mDescription, itemView.getContext().getAssets());
    }

    public void bindView(final Manga mangaData, final int position,
                         final OnUnlikeMangaListener unlikeListener) {
        super.bindView(mangaData);
        // Items without an id stop after the base bind, so the text, image and remove handler from
        // any earlier bind stay in place.
        if (mangaData.getId() == null) {
            return;
        }

        ImageUtils.loadImageSmallPortraitToView(itemView.getContext(),
                mangaData, mImageView);
        mName.setText(mangaData.getTitle());

        final String des = CommonUtils.getDescriptionAboutStatus(itemView.getContext(),
                mangaData);
        mDescription.setText(des);

        // The captured position holds only until earlier items are removed;
        // MangaFavouriteAdapter.clearData rebinds the later cards so that each one captures its
        // new position.
        mDeleteButton.setOnClickListener(v -> unlikeListener.unlikeManga(position));
    }
}
