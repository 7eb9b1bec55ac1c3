/*
 * Supplies a RecyclerView with Manga rows in the portrait item layout, one MangaPortraitViewHolder
 * per row. setData replaces the whole list and redraws every row, and getListMangaData returns the
 * adapter's current list itself.
 */
package com.brivaza.mangareader.us.utils.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.data.model.common.Manga;

import java.util.ArrayList;
import java.util.List;

public class MangaPortraitAdapter extends RecyclerView.Adapter<MangaPortraitViewHolder> {

    private static final String TAG = "MangaPortraitAdapter";

    private List<Manga> mMangaList = new ArrayList<>();

    public List<Manga> getListMangaData() {
        return mMangaList;
    }

    public void setData(List<? extends Manga> data) {
        // A new list is built, so the caller's list is copied and later changes to it do not reach
        // the adapter.
        mMangaList = new ArrayList<>();
        mMangaList.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MangaPortraitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_manga_portrait, parent, false);
        return new MangaPortraitViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MangaPortraitViewHolder holder, int position) {
        holder.bindView(mMangaList.get(position));
    }

    @Override
    public int getItemCount() {
        return mMangaList.size();
    }
}
