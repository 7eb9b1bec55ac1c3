/*
 * Shows one chapter row on the detail screen: a title, a "chapter" label, a date line and a
 * read-status line. Each is styled by whether the chapter was read and whether it was downloaded.
 * The holder casts its context to DetailActivity once, at creation, and uses it for fonts,
 * colours, strings and drawables, so rows must be inflated inside that activity. Tapping a row
 * passes its ChapterData to the OnReadChapterDetail listener.
 */
package com.brivaza.mangareader.us.utils.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.constants.DataConstants;
import com.brivaza.mangareader.us.data.model.local.ChapterData;
import com.brivaza.mangareader.us.listener.OnReadChapterDetail;
import com.brivaza.mangareader.us.ui.detail.DetailActivity;
import com.brivaza.mangareader.us.utils.CommonUtils;
import com.brivaza.mangareader.us.utils.DateTimeUtils;
import com.brivaza.mangareader.us.utils.FontUtils;

public class MangaChapterViewHolder extends RecyclerView.ViewHolder {

    private DetailActivity mContext;

    private TextView mChapterTitle;

    private TextView mChapterInfo;

    private TextView mChapterDate;

    private TextView mChapterView;

    private ImageView mChapterViewIcon;

    private ImageView mChapterDateIcon;

    public MangaChapterViewHolder(View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        // Throws ClassCastException if the row was inflated with any context other than a
        // DetailActivity.
        mContext = (DetailActivity) itemView.getContext();
        mChapterTitle = itemView.findViewById(R.id.chapter_title_tv);
        mChapterInfo = itemView.findViewById(R.id.chapter_info_tv);
        mChapterDate = itemView.findViewById(R.id.chapter_date_tv);
        mChapterView = itemView.findViewById(R.id.chapter_view_tv);
        mChapterViewIcon = itemView.findViewById(R.id.chapter_view_icon);
        mChapterDateIcon = itemView.findViewById(R.id.chapter_date_icon);

        FontUtils.setFontBold(mChapterTitle, mContext.getAssets());
        FontUtils.setFontBold(mChapterInfo, mContext.getAssets());
        FontUtils.setFontThin(mChapterDate, mContext.getAssets());
        FontUtils.setFontThinItalic(mChapterView, mContext.getAssets());
    }

    public void bindView(final ChapterData chapterData, final OnReadChapterDetail listener,
                         final int position) {
        // Set again on every bind so that a recycled row reports the chapter now bound to it.
        itemView.setOnClickListener(v -> listener.readChapter(chapterData));

        // A positive last-read time marks the chapter as read, and zero or less counts as unread.
        // Both branches set all four colours and the eye icon, so a recycled row never keeps the
        // look of the other state.
        if (chapterData.getLastTimeRead() > 0) {
            mChapterInfo.setTextColor(mContext.getColorByResource(R.color.colorDisabled));
            mChapterTitle.setTextColor(mContext.getColorByResource(R.color.colorDisabled));
            mChapterView.setTextColor(mContext.getColorByResource(R.color.colorDisabled));
            mChapterDate.setTextColor(mContext.getColorByResource(R.color.colorDisabled));
            mChapterViewIcon.setImageDrawable(itemView.getContext().getDrawable(R.drawable.ic_eye_disabled));
            // For a read chapter the status line shows when it was read, in place of the unread
            // label.
            mChapterView.setText(DateTimeUtils.fromTimeUnixToDescriptionDate(mContext,
                    chapterData.getLastTimeRead()));
        } else {
            mChapterInfo.setTextColor(mContext.getColorByResource(R.color.colorHighlight));
            mChapterTitle.setTextColor(mContext.getColorByResource(R.color.colorHighlight));
            mChapterView.setTextColor(mContext.getColorByResource(R.color.colorHighlight));
            mChapterDate.setTextColor(mContext.getColorByResource(R.color.colorHighlight));
            mChapterViewIcon.setImageDrawable(itemView.getContext().getDrawable(R.drawable.ic_eye_highlight));
            mChapterView.setText(mContext.getString(R.string.manga_chapter_unread));
        }

        // The info line is the localized chapter word, a space, and then the same title that
        // CommonUtils gives the title line.
        mChapterInfo.setText(mContext.getString(R.string.manga_chapter) + " " + CommonUtils.getValidTitleName(chapterData));
        mChapterTitle.setText(CommonUtils.getValidTitleName(chapterData));

        // This check must stay after the read/unread colouring, or the red date colour would be
        // overwritten. In the other branch the date keeps the read/unread colour.
        if (chapterData.getDownloadStatus() == DataConstants.CHAPTER_IS_DOWNLOADED) {
            mChapterDate.setText(DateTimeUtils.fromTimeUnixToDescriptionDate(mContext,
                    chapterData.getDownloadTime()));
            mChapterDateIcon.setImageDrawable(mContext.getDrawable(R.drawable.ic_download));
            mChapterDate.setTextColor(mContext.getColorByResource(R.color.redTotally));
        } else {
            // A chapter that is not downloaded shows its creation date next to the update icon.
            mChapterDate.setText(DateTimeUtils.fromTimeUnixToDateString(chapterData.getChapterCreatedAt()));

            mChapterDateIcon.setImageDrawable(mContext.getDrawable(R.drawable.ic_update));
        }
    }
}
