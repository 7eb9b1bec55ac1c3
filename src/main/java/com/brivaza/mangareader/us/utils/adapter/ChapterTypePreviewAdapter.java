/*
 * Adapts a chapter's page previews for a RecyclerView. It hands each holder the chapter, its
 * image, the position and the click listener, and records per position whether the preview loaded.
 * It passes itself to each holder as the OnLoadImageResult callback, so holders write into
 * mLoadImageResult through setLoadImageResult.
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
import com.brivaza.mangareader.us.listener.OnLoadImageResult;

import java.util.ArrayList;
import java.util.List;

public class ChapterTypePreviewAdapter extends RecyclerView.Adapter<ChapterTypePreviewViewHolder>
        implements OnLoadImageResult {

    private static final String TAG = "ChapterTypePreviewAdapter";

    private ChapterData mChapterData;

    private List<ImageData> mImageDataList = new ArrayList<>();

    /**
     * One flag per image, at the same index as mImageDataList; each is false until a holder
     * reports a successful load.
     */
    private List<Boolean> mLoadImageResult = new ArrayList<>();

    private OnChapterViewClickListener mListener;

    public ChapterTypePreviewAdapter(ChapterData chapterData, OnChapterViewClickListener listener) {
        mChapterData = chapterData;
        mListener = listener;
    }

    public List<ImageData> getListImageData() {
        return mImageDataList;
    }

    /**
     * Builds a new list from dataList, so dataList must not be null. The result flags are rebuilt
     * after the notify, one false entry per image.
     */
    public void setData(List<ImageData> dataList) {
        mImageDataList = new ArrayList<>();
        mImageDataList.addAll(dataList);
        notifyDataSetChanged();

        mLoadImageResult = new ArrayList<>();
        for (int i = 0; i < mImageDataList.size(); i++) {
            mLoadImageResult.add(false);
        }
    }

    /**
     * For example, with 10 images and 5 added, the loop sets flags 10 to 14 to false, and an
     * insert of 5 items starting at 10 is announced.
     */
    public void addData(List<ImageData> dataList) {
        int count = mImageDataList.size();
        mImageDataList.addAll(dataList);
        // keep one load result per image
        while (mLoadImageResult.size() < mImageDataList.size()) {
            mLoadImageResult.add(false);
        }
        notifyItemRangeInserted(count, mImageDataList.size() - count);
    }

    @NonNull
    @Override
    public ChapterTypePreviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_chapter_type_preview, parent, false);
        // The adapter passes itself so that each holder reports load results back into
        // mLoadImageResult.
        return new ChapterTypePreviewViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterTypePreviewViewHolder holder, int position) {
        holder.bindView(mChapterData, mImageDataList.get(position), position, mListener);
    }

    @Override
    public int getItemCount() {
        return mImageDataList.size();
    }

    @Override
    public void setLoadImageResult(int position, boolean isSuccess) {
        mLoadImageResult.set(position, isSuccess);
    }
}
