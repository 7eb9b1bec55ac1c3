/*
 * Shows one downloaded chapter as a card with a cover, the manga title, the chapter number, the
 * download time and a delete button. Tapping the card opens the manga's detail screen at that
 * chapter through whichever base activity hosts the list. Tapping delete reports the card's bound
 * position to the OnClearDownloadMangaListener.
 */
package com.brivaza.mangareader.us.utils.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.data.model.local.ChapterData;
import com.brivaza.mangareader.us.listener.OnClearDownloadMangaListener;
import com.brivaza.mangareader.us.ui.base.BaseActivity;
import com.brivaza.mangareader.us.ui.base.BaseBindingActivity;
import com.brivaza.mangareader.us.utils.CommonUtils;
import com.brivaza.mangareader.us.utils.DateTimeUtils;
import com.brivaza.mangareader.us.utils.FontUtils;
import com.brivaza.mangareader.us.utils.LogUtils;
import com.brivaza.mangareader.us.utils.image.ImageUtils;

class MangaDownloadViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = MangaDownloadViewHolder.class.getSimpleName();

    private ImageView mImageView;

    private TextView mName;

    private TextView mChapterName;

    private TextView mDownloadTime;

    private ImageView mDeleteButton;

    public MangaDownloadViewHolder(View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        mImageView = itemView.findViewById(R.id.image_view_item);
        mName = itemView.findViewById(R.id.name_view_item);
        mChapterName = itemView.findViewById(R.id.name_chapter_view_tv);
        mDownloadTime = itemView.findViewById(R.id.time_chapter_view_tv);
        mDeleteButton = itemView.findViewById(R.id.btn_remove_item);

        FontUtils.setFont(mName, itemView.getContext().getAssets());
        FontUtils.setFontThin(mChapterName, itemView.getContext().getAssets());
        FontUtils.setFontThin(mDownloadTime, itemView.getContext().getAssets());
    }

    public void bindView(final ChapterData chapterData, final int position,
                         final OnClearDownloadMangaListener clearDownloadListener) {
        // Items without an id return before any listener or text is set, so a recycled card keeps
        // the content and click handlers of its earlier bind.
        if (chapterData.getId() == null) {
            return;
        }

        itemView.setOnClickListener(v -> {
            // The context is checked against both activity bases when the card is tapped; if it is
            // neither, the tap does nothing.
            if (itemView.getContext() instanceof BaseActivity) {
                ((BaseActivity) itemView.getContext())
                        .gotoMangaDetailActivityWithChapterNumber(chapterData.getMangaId(),
                                chapterData.getNumber());
                LogUtils.printStepLog("TAG - MANGA ",
                        "go to manga detail " + chapterData.getMangaId());
            } else if (itemView.getContext() instanceof BaseBindingActivity) {
                ((BaseBindingActivity) itemView.getContext())
                        .gotoMangaDetailActivityWithChapterNumber(chapterData.getMangaId(),
                                chapterData.getNumber());
                LogUtils.printStepLog("TAG - MANGA ",
                        "go to manga detail " + chapterData.getMangaId());
            }
        });

        ImageUtils.loadImageSmallPortraitToView(itemView.getContext(),
                chapterData, mImageView);
        mName.setText(chapterData.getMangaTitle());

        // The label is the localized chapter word, a space, and the chapter number as converted by
        // CommonUtils.fromFloatToInt.
        mChapterName.setText(itemView.getContext().getString(R.string.manga_chapter) + " " +
                CommonUtils.fromFloatToInt(chapterData.getNumber()));

        mDownloadTime.setText(DateTimeUtils.fromTimeUnixToDescriptionDate(itemView.getContext(),
                chapterData.getDownloadTime()));

        // The position is captured at bind time, so after a removal the adapter must rebind later
        // cards for their buttons to report the right positions.
        mDeleteButton.setOnClickListener(v -> clearDownloadListener.clearDownloadManga(position));
    }
}
