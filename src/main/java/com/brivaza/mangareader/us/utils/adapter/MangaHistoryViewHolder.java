/*
 * Binds one reading-history card. The constructor finds the cover, title, chapter label, last-read
 * time and delete button and sets their fonts. bindView runs the base class's chapter-aware bind
 * first, then fills the views from a MangaData. The delete button's click goes to the given
 * listener with the row position captured at bind time, which is why the adapter rebinds shifted
 * rows after a removal.
 */
package com.brivaza.mangareader.us.utils.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.data.model.local.MangaData;
import com.brivaza.mangareader.us.listener.OnClearHistoryMangaListener;
import com.brivaza.mangareader.us.utils.CommonUtils;
import com.brivaza.mangareader.us.utils.DateTimeUtils;
import com.brivaza.mangareader.us.utils.FontUtils;
import com.brivaza.mangareader.us.utils.image.ImageUtils;

class MangaHistoryViewHolder extends BaseMangaViewHolder {

    private static final String TAG = "MangaHistoryViewHolder";

    private ImageView mImageView;
    private TextView mName;
    private TextView mChapterName;
    private TextView mLastTimeRead;
    private ImageView mDeleteButton;

    public MangaHistoryViewHolder(@NonNull View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        mImageView = itemView.findViewById(R.id.image_view_item);
        mName = itemView.findViewById(R.id.name_view_item);
        mChapterName = itemView.findViewById(R.id.name_chapter_view_tv);
        mLastTimeRead = itemView.findViewById(R.id.time_chapter_view_tv);
        mDeleteButton = itemView.findViewById(R.id.btn_remove_item);

        // set font
        FontUtils.setFont(mName, itemView.getContext().getAssets());
        FontUtils.setFontThin(mChapterName, itemView.getContext().getAssets());
        FontUtils.setFontThin(mLastTimeRead, itemView.getContext().getAssets());
    }

    public void bindView(MangaData data, int position, OnClearHistoryMangaListener clearHistoryListener) {
        super.bindViewWithChapter(data);
        // Stops after the base bind when the entry has no id, leaving the image, texts and click
        // listener as an earlier bind set them.
        if (data.getId() == null) {
            return;
        }
        ImageUtils.loadImageSmallPortraitToView(itemView.getContext(), data, mImageView);

        mName.setText(data.getTitle());
        // The label is the chapter string resource, a space and the last-read chapter number
        // converted from float to int.
        mChapterName.setText(itemView.getContext().getString(R.string.manga_chapter)
                + " " + CommonUtils.fromFloatToInt(data.getLastReadChapterNumber()));
        mLastTimeRead.setText(DateTimeUtils.fromTimeUnixToDescriptionDate(itemView.getContext(), data.getLastReadMangaTime()));
        // The lambda captures this bind's position value; it is not looked up again when the click
        // happens.
        mDeleteButton.setOnClickListener(view -> clearHistoryListener.clearHistoryManga(position));
    }
}
