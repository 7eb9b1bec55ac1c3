/*
 * Draws one row of the download chapter list in one of two modes, chosen by the chapter's download
 * status. A downloaded chapter shows a delete icon, greyed text, its last read time and its
 * download time. Any other chapter shows the check state from bindViewChosenForDownload, a
 * highlighted last read time if it has one, and the chapter's creation date. Taps go back to the
 * adapter through OnClickItemListener.clickItem with the bound position, and the adapter then
 * rebinds the row. Colors come from the hosting DownloadChapterActivity, so the row must be
 * inflated in that activity.
 */
package com.brivaza.mangareader.us.utils.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.constants.DataConstants;
import com.brivaza.mangareader.us.data.model.local.ChapterData;
import com.brivaza.mangareader.us.listener.OnClickItemListener;
import com.brivaza.mangareader.us.ui.download.DownloadChapterActivity;
import com.brivaza.mangareader.us.utils.CommonUtils;
import com.brivaza.mangareader.us.utils.DateTimeUtils;
import com.brivaza.mangareader.us.utils.FontUtils;

public class DownloadChapterViewHolder extends RecyclerView.ViewHolder {
    private RelativeLayout mChapterSelectArea;
    private ImageView mChapterDownloadStatusIcon;
    private ImageView mChapterCheckIcon;
    private ImageView mChapterViewIcon;
    private TextView mChapterDownloadStatus;
    private TextView mChapterView;
    private TextView mChapterInfo;
    private DownloadChapterActivity mContext;
    private boolean mIsChosen;

    public DownloadChapterViewHolder(@NonNull View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        // The cast throws ClassCastException if the row is inflated under any other context;
        // getColorByResource below needs this activity type.
        mContext = (DownloadChapterActivity) itemView.getContext();

        mChapterInfo = itemView.findViewById(R.id.chapter_info_tv);
        mChapterDownloadStatus = itemView.findViewById(R.id.download_status_tv);
        mChapterView = itemView.findViewById(R.id.chapter_view_tv);
        mChapterViewIcon = itemView.findViewById(R.id.chapter_view_icon);
        mChapterCheckIcon = itemView.findViewById(R.id.chapter_select_btn);
        mChapterSelectArea = itemView.findViewById(R.id.chapter_select_area);
        mChapterDownloadStatusIcon = itemView.findViewById(R.id.download_status_icon);

        // Fonts are set once per created row, not on every bind.
        FontUtils.setFontBold(mChapterInfo, mContext.getAssets());
        FontUtils.setFontThin(mChapterDownloadStatus, mContext.getAssets());
        FontUtils.setFontThinItalic(mChapterView, mContext.getAssets());
    }

    /**
     * binding view for chapter item
     */
    public void bindView(final ChapterData chapterData, boolean isChosen, final OnClickItemListener listener, final int position) {
        // The flag from the adapter's chosen list replaces whatever this recycled holder held
        // before.
        mIsChosen = isChosen;
        // Downloaded rows are shown disabled, and only the select area reacts to taps.
        if (chapterData.getDownloadStatus() == DataConstants.CHAPTER_IS_DOWNLOADED) {
            // The check icon becomes a delete icon. A tap on it goes to clickItem, which for a
            // downloaded chapter asks the listener to clear it.
            mChapterCheckIcon.setImageDrawable(mContext.getDrawable(R.drawable.ic_delete));

            /* Set color for disabled items */
            mChapterInfo.setTextColor(mContext.getColorByResource(R.color.colorDisabled));
            mChapterView.setTextColor(mContext.getColorByResource(R.color.colorDisabled));
            mChapterDownloadStatus.setTextColor(mContext.getColorByResource(R.color.colorDisabled));

            mChapterViewIcon.setImageDrawable(itemView.getContext().getDrawable(R.drawable.ic_eye_disabled));

            // An empty listener replaces any toggle listener left over from a non-downloaded
            // binding of this recycled row.
            itemView.setOnClickListener(view -> { /* dont do anything*/ });
            mChapterSelectArea.setOnClickListener(view -> listener.clickItem(position));

            /* Handle bind view for last time read chapter*/
            if (chapterData.getLastTimeRead() > 0) {
                // A last read time above 0 is shown as a date; 0 or less is shown as unread.
                mChapterView.setText(DateTimeUtils.fromTimeUnixToDescriptionDate(mContext, chapterData.getLastTimeRead()));
            } else {
                mChapterView.setText(mContext.getString(R.string.manga_chapter_unread));
            }

            /* Handle bind view for downloaded time*/
            mChapterDownloadStatus.setText(DateTimeUtils.fromTimeUnixToDescriptionDate(mContext, chapterData.getDownloadTime()));
            mChapterDownloadStatusIcon.setImageDrawable(mContext.getDrawable(R.drawable.ic_download));
        } else {
            // mIsChosen is also flipped here. When clickItem calls notifyItemChanged, the next
            // bind sets it again from the adapter's list.
            itemView.setOnClickListener(view -> {
                listener.clickItem(position);
                mIsChosen = !mIsChosen;
            });
            // A recycled row may still hold a downloaded row's delete listener here.
            mChapterSelectArea.setOnClickListener(view -> itemView.performClick());

            // Sets the check icon and the info and status colors from mIsChosen; the color of the
            // read text is set separately below from the read state.
            bindViewChosenForDownload();

            // Read chapters get red text and a red eye icon, and unread ones get the disabled
            // color. Both looks are set here because this recycled row may still carry either one.
            if (chapterData.getLastTimeRead() > 0) {
                mChapterView.setTextColor(mContext.getColorByResource(R.color.redTotally));
                mChapterViewIcon.setImageDrawable(itemView.getContext().getDrawable(R.drawable.ic_eye_red));
                mChapterView.setText(DateTimeUtils.fromTimeUnixToDescriptionDate(mContext, chapterData.getLastTimeRead()));
            } else {
                mChapterView.setText(mContext.getString(R.string.manga_chapter_unread));
                mChapterView.setTextColor(mContext.getColorByResource(R.color.colorDisabled));
                mChapterViewIcon.setImageDrawable(itemView.getContext().getDrawable(R.drawable.ic_eye_disabled));
            }

            /* Handle bind view for chapter created time */
            mChapterDownloadStatus.setText(DateTimeUtils.fromTimeUnixToDateString(chapterData.getChapterCreatedAt()));
            mChapterDownloadStatusIcon.setImageDrawable(mContext.getDrawable(R.drawable.ic_update));
        }

        /* Bind common view for all type*/
        mChapterInfo.setText(mContext.getString(R.string.manga_chapter) + " " + CommonUtils.getValidTitleName(chapterData));
    }

    /**
     * binding view for chosen state
     */
    private void bindViewChosenForDownload() {
        // A chosen row uses the highlight color and a check icon; an unchosen row uses the black
        // highlight and an empty check.
        if (mIsChosen) {
            mChapterCheckIcon.setImageDrawable(mContext.getDrawable(R.drawable.ic_check));
            mChapterInfo.setTextColor(mContext.getColorByResource(R.color.colorHighlight));

            mChapterDownloadStatus.setTextColor(mContext.getColorByResource(R.color.colorHighlight));
        } else {
            mChapterCheckIcon.setImageDrawable(mContext.getDrawable(R.drawable.ic_uncheck));
            mChapterInfo.setTextColor(mContext.getColorByResource(R.color.blackHighlight));

            mChapterDownloadStatus.setTextColor(mContext.getColorByResource(R.color.blackHighlight));
        }
    }
}
