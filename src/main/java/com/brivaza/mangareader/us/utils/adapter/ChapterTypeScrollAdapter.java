/*
 * Adapts a chapter shown as a vertical run of page images for a RecyclerView. It holds the image
 * list and passes the chapter, each image, its position and the click listener to
 * ChapterTypeScrollViewHolder on bind. setData replaces the whole list, while addData appends and
 * announces only the new range.
 */
package com.brivaza.mangareader.us.utils.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.data.model.local.ChapterData;
import com.brivaza.mangareader.us.data.model.local.ImageData;
import com.brivaza.mangareader.us.listener.OnChapterViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class ChapterTypeScrollAdapter extends RecyclerView.Adapter<ChapterTypeScrollViewHolder> {

    private static final String TAG = "ChapterTypeScrollAdapter";

    private ChapterData mChapterData;

    private List<ImageData> mImageDataList = new ArrayList<>();

    private OnChapterViewClickListener mListener;

    public ChapterTypeScrollAdapter(ChapterData chapterData, OnChapterViewClickListener listener) {
        mChapterData = chapterData;
        mListener = listener;
    }

    /**
     * Returns the live internal list rather than a copy.
     */
    public List<ImageData> getListImageData() {
        return mImageDataList;
    }

    /**
     * Copies into a new list, so later changes to dataList do not reach the adapter; dataList must
     * not be null.
     */
    public void setData(List<ImageData> dataList) {
        mImageDataList = new ArrayList<>();
        mImageDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * count is the old size and becomes the first inserted index. For example, with 8 items and 4
     * added, items 8 to 11 are announced.
     */
    public void addData(List<ImageData> dataList) {
        int count = mImageDataList.size();
        mImageDataList.addAll(dataList);
        notifyItemRangeInserted(count, mImageDataList.size() - count);
    }

    @NonNull
    @Override
    public ChapterTypeScrollViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_chapter_type_scroll, parent, false);
        // The holder gets no result callback, unlike the preview adapter's holders.
        return new ChapterTypeScrollViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterTypeScrollViewHolder holder, int position) {
        holder.bindView(mChapterData, mImageDataList.get(position), position, mListener);
    }

    @Override
    public int getItemCount() {
        return mImageDataList.size();
    }
}
