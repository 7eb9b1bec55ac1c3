/*
 * Shows reading-history entries as fixed-size cards in a RecyclerView, each wired to a listener
 * that clears one entry. The adapter owns the MangaData list, and each mutator changes it and then
 * fires the matching notification. onCreateViewHolder sizes every card from the parent's width.
 * onBindViewHolder passes the item, its position and the listener to MangaHistoryViewHolder.
 */
package com.brivaza.mangareader.us.utils.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.data.model.local.MangaData;
import com.brivaza.mangareader.us.listener.OnClearHistoryMangaListener;

import java.util.ArrayList;
import java.util.List;

public class MangaHistoryAdapter extends RecyclerView.Adapter<MangaHistoryViewHolder> {

    private static final String TAG = "MangaHistoryAdapter";

    private List<MangaData> mMangaList = new ArrayList<>();

    private OnClearHistoryMangaListener mClearHistoryListener;

    public MangaHistoryAdapter(OnClearHistoryMangaListener clearHistoryListener) {
        mClearHistoryListener = clearHistoryListener;
    }

    public List<MangaData> getListMangaData() {
        return mMangaList;
    }

    public void setData(List<MangaData> data) {
        // Copies into a new list, so later changes to the caller's list do not reach the adapter.
        mMangaList = new ArrayList<>();
        mMangaList.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<MangaData> data) {
        int startPos = getItemCount();
        mMangaList.addAll(data);
        notifyItemRangeInserted(startPos, getItemCount() - startPos);
    }

    public void removeData() {
        mMangaList.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes by index, then marks every row from that index onward as changed, so the shifted
     * rows rebind and their delete buttons report their new positions. Example: with 5 rows,
     * removing position 1 moves former rows 2 to 4 into slots 1 to 3, and those slots are rebound.
     */
    public void clearData(int position) {
        mMangaList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mMangaList.size());
    }

    public void updateData(MangaData manga) {
        // Linear scan by id: only the first match is replaced and refreshed, and nothing changes
        // if no id matches.
        for (int i = 0; i < getItemCount(); i++) {
            if (mMangaList.get(i).getId().equals(manga.getId())){
                mMangaList.set(i, manga);
                notifyItemChanged(i);
                break;
            }
        }
    }

    @NonNull
    @Override
    public MangaHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_manga_history, parent, false);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // Three cards fit the parent's width, with height 1.6 times the width: a 900 px parent
        // gives 300 x 480 px cards. A parent not yet laid out reports width 0, which gives 0 x 0
        // cards.
        params.width = parent.getWidth()/3;
        params.height = (int)(params.width * 1.6);
        itemView.setLayoutParams(params);
        return new MangaHistoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MangaHistoryViewHolder holder, int position) {
        holder.bindView(mMangaList.get(position), position, mClearHistoryListener);
    }

    @Override
    public int getItemCount() {
        return mMangaList.size();
    }
}
