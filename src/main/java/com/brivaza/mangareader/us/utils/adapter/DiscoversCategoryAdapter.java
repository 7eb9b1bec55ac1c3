/*
 * Binds the discover screen's category list to rows from the shared category item layout. Each
 * DiscoversCategoryViewHolder shows a name and, when tapped, opens that genre's detail by its
 * position.
 */
package com.brivaza.mangareader.us.utils.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.data.model.local.CategoryData;

import java.util.List;

public class DiscoversCategoryAdapter extends RecyclerView.Adapter<DiscoversCategoryViewHolder> {
    private List<CategoryData> mListData;

    public DiscoversCategoryAdapter(List<CategoryData> listData) {
        // The list is held by reference, not copied, and getItemCount reads its size at call time.
        mListData = listData;
    }

    @NonNull
    @Override
    public DiscoversCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_category, parent, false);
        return new DiscoversCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DiscoversCategoryViewHolder holder, int position) {
        holder.bindView(mListData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }
}
