/*
 * Lists chapters for download and keeps the user's selection in mChosenList, a list of flags that
 * runs parallel to mChapterList by index, with mTotalChosen counting the true flags. Each row's
 * tap comes back through clickItem, which either asks the listener to clear a downloaded chapter
 * or toggles that chapter's flag, up to a fixed maximum. Every change to the count is also sent to
 * the listener as a delta of 1 or -1, so the listener's running total follows mTotalChosen.
 * setData must run before rows bind, because onBindViewHolder reads both lists at the same index.
 */
package com.brivaza.mangareader.us.utils.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.constants.DataConstants;
import com.brivaza.mangareader.us.data.model.local.ChapterData;
import com.brivaza.mangareader.us.listener.OnClickItemListener;
import com.brivaza.mangareader.us.listener.OnDownloadMangaListener;
import com.brivaza.mangareader.us.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class DownloadChapterAdapter extends RecyclerView.Adapter<DownloadChapterViewHolder> implements OnClickItemListener {
    private static final String TAG = DownloadChapterAdapter.class.getSimpleName();
    private List<ChapterData> mChapterList;
    private List<Boolean> mChosenList;
    private OnDownloadMangaListener mListener;
    private int mTotalChosen;

    public DownloadChapterAdapter(OnDownloadMangaListener listener) {
        mChapterList = new ArrayList<>();
        mChosenList = new ArrayList<>();
        mListener = listener;
    }

    public void setData(List<ChapterData> listData) {
        // A fresh copy of the list is made, and the flags are rebuilt with one false per chapter.
        // Earlier choices are dropped without any delta sent to the listener.
        mChapterList = new ArrayList<>();
        mChapterList.addAll(listData);
        notifyDataSetChanged();

        mChosenList = new ArrayList<>();
        mTotalChosen = 0;

        for (ChapterData ignored : mChapterList) {
            mChosenList.add(false);
        }

    }

    /**
     * Clear all data in list
     */
    public void clearAllData() {
        // Only the chapter list is emptied; the chosen flags and the count stay as they are until
        // setData or resetChosenList.
        mChapterList.clear();
        notifyDataSetChanged();
    }

    /**
     * return list boolean determine which chapter picked for downloading
     */
    public List<Boolean> getChosenList() {
        return mChosenList;
    }

    /**
     * Reset chosen list
     */
    public void resetChosenList() {
        // Each true flag sends its own -1. With three chapters chosen, the listener gets three
        // calls and mTotalChosen drops from 3 to 0.
        for (int i = 0; i < mChosenList.size(); i++) {
            if (mChosenList.get(i)) {
                mChosenList.set(i, false);
                mListener.changeDownloadManga(-1);
                mTotalChosen--;
                notifyItemChanged(i);
            }
        }
    }

    /**
     * update download status for list download success
     */

    public void setSuccessDownload(List<ChapterData> successChapter) {
        // Each chapter is looked up by equality. It is marked downloaded, unchosen, and
        // counted out of the total.
        for (ChapterData chapterData : successChapter) {
            int index = mChapterList.indexOf(chapterData);
            mChapterList.get(index).setDownloadStatus(DataConstants.CHAPTER_IS_DOWNLOADED);
            mChapterList.get(index).setDownloadTime(DateTimeUtils.getCurrentDateTimeUnix());
            mChosenList.set(index, false);
            mListener.changeDownloadManga(-1);
            mTotalChosen--;
            notifyItemChanged(index);
        }
    }


    /**
     * do a update after chapter has been deleted
     */

    public void updateDelete(int position) {
        // Only the status and the download time are reset, the time to 0; the chosen flag is left
        // as it was.
        mChapterList.get(position).setDownloadStatus(DataConstants.CHAPTER_IS_NOT_DOWNLOADED);
        mChapterList.get(position).setDownloadTime(0L);
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public DownloadChapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_download_chapter, parent, false);
        return new DownloadChapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadChapterViewHolder holder, int position) {
        holder.bindView(mChapterList.get(position), mChosenList.get(position), this, position);
    }

    @Override
    public int getItemCount() {
        return mChapterList.size();
    }

    @Override
    public void clickItem(int position) {
        if (mChapterList.get(position).getDownloadStatus() == DataConstants.CHAPTER_IS_DOWNLOADED) {
            mListener.clearDownloadedChapter(position);
        } else {
            // At most a fixed number of chapters can be chosen; unchoosing is always allowed.
            if (!mChosenList.get(position) && mTotalChosen >= DataConstants.MAX_NUMBER_CHAPTER_DOWNLOAD_ONCE) {
                mListener.showWarningMaxNumberReached();
                return;
            }

            // Flipping a flag from false to true adds one to the count and sends 1, and flipping
            // it from true to false takes one away and sends -1.
            mChosenList.set(position, !mChosenList.get(position));
            if (mChosenList.get(position)) {
                mTotalChosen++;
                mListener.changeDownloadManga(1);
            } else {
                mTotalChosen--;
                mListener.changeDownloadManga(-1);
            }

            notifyItemChanged(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id changes whenever rows shift.
        return position;
    }
}
