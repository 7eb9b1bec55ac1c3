/*
 * Backs the grid of favourite manga, one MangaFavouriteViewHolder per MangaData, with cards a
 * third of the parent's width and 1.6 times as tall. Each card's remove button reports its
 * position to the OnUnlikeMangaListener passed to the constructor, and clearData drops the item at
 * a given position. The list can also be replaced, appended, cleared or updated in place by id.
 */
package com.brivaza.mangareader.us.utils.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.data.model.local.MangaData;
import com.brivaza.mangareader.us.listener.OnUnlikeMangaListener;

import java.util.ArrayList;
import java.util.List;

public class MangaFavouriteAdapter extends RecyclerView.Adapter<MangaFavouriteViewHolder> {

    private static final String TAG = MangaFavouriteAdapter.class.getSimpleName();

    private List<MangaData> mMangaList = new ArrayList<>();

    private OnUnlikeMangaListener mUnlikeListener;

    public MangaFavouriteAdapter(OnUnlikeMangaListener unlikeListener) {
        this.mUnlikeListener = unlikeListener;
    }

    /**
     * Returns the live list, whose indices match the positions sent to the unlike listener.
     */
    public List<MangaData> getListMangaData() {
        return mMangaList;
    }

    public void setData(List<MangaData> mangaList) {
        this.mMangaList = new ArrayList<>();
        this.mMangaList.addAll(mangaList);
        notifyDataSetChanged();
    }

    public void addData(List<MangaData> mangaList) {
        // Start of the appended range: with 8 items and 4 new ones, items 8 to 11 are announced.
        int lastPosition = getItemCount();
        this.mMangaList.addAll(mangaList);
        notifyItemRangeInserted(lastPosition, getItemCount() - lastPosition);
    }

    public void removeData() {
        this.mMangaList.clear();
        notifyDataSetChanged();
    }

    /**
     * Removing position 1 of 5 moves items 2 to 4 down by one. Rebinding from position 1 refreshes
     * the positions that their remove buttons hold.
     */
    public void clearData(int position) {
        mMangaList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mMangaList.size());
    }

    public void updateData(MangaData data) {
        // Replaces the first id match only. Stored items need non-null ids, and an item that
        // matches nothing changes nothing.
        for (int i = 0; i < getItemCount(); i++) {
            if (mMangaList.get(i).getId().equals(data.getId())) {
                mMangaList.set(i, data);
                notifyItemChanged(i);
                break;
            }
        }
    }

    @NonNull
    @Override
    public MangaFavouriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_manga_favourite, parent, false);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // A parent 720 pixels wide gives cards of 240 by 384.
        params.width = parent.getWidth() / 3;
        params.height = (int) (params.width * 1.6);
        itemView.setLayoutParams(params);
        return new MangaFavouriteViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MangaFavouriteViewHolder holder, int position) {
        holder.bindView(mMangaList.get(position), position, mUnlikeListener);
    }

    @Override
    public int getItemCount() {
        return mMangaList.size();
    }
}
