/*
 * Backs the chapter list of a manga's detail screen, one MangaChapterViewHolder row per
 * ChapterData, and hands every row the same OnReadChapterDetail listener for taps. Chapters can be
 * replaced wholesale, appended at the end, prepended at the start or swapped one at a time by id,
 * each with the matching RecyclerView notification.
 */
package com.brivaza.mangareader.us.utils.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.data.model.local.ChapterData;
import com.brivaza.mangareader.us.listener.OnReadChapterDetail;

import java.util.ArrayList;
import java.util.List;

public class MangaChapterAdapter extends RecyclerView.Adapter<MangaChapterViewHolder> {

    private static final String TAG = MangaChapterAdapter.class.getSimpleName();

    private List<ChapterData> mChapterList = new ArrayList<>();

    private OnReadChapterDetail mListener;

    public MangaChapterAdapter(OnReadChapterDetail listener) {
        mListener = listener;
    }

    public void setData(List<ChapterData> data) {
        // Copies into a new list, so later changes to the caller's list do not reach the adapter.
        mChapterList = new ArrayList<>();
        mChapterList.addAll(data);
        notifyDataSetChanged();
    }

    public void addDataAfter(List<ChapterData> data) {
        int lastIndex = mChapterList.size();
        mChapterList.addAll(data);
        notifyItemRangeInserted(lastIndex, getItemCount() - lastIndex);
    }

    public void addDataBefore(List<ChapterData> data) {
        // With 5 chapters shown and 3 prepended, the old rows move to positions 3 to 7 and only
        // positions 0 to 2 are reported as new.
        mChapterList.addAll(0, data);
        notifyItemRangeInserted(0, data.size());
    }

    public void updateData(ChapterData data) {
        // A linear search by id that replaces only the first match. Every stored chapter needs a
        // non-null id, and a chapter that matches nothing is ignored.
        for (int i = 0; i < getItemCount(); i++) {
            if (mChapterList.get(i).getId().equals(data.getId())) {
                mChapterList.set(i, data);
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void clearAllData() {
        mChapterList.clear();
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it shifts whenever chapters are prepended.
        return position;
    }

    @NonNull
    @Override
    public MangaChapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_chapter_detail, parent, false);
        return new MangaChapterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MangaChapterViewHolder holder, final int position) {
        holder.bindView(mChapterList.get(position), mListener, position);
    }

    @Override
    public int getItemCount() {
        return mChapterList.size();
    }

}
