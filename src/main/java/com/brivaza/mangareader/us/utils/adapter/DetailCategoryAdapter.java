/*
 * Binds a list of categories to rows inflated from the category item layout, with one
 * DetailCategoryViewHolder per row showing the category name.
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

public class DetailCategoryAdapter extends RecyclerView.Adapter<DetailCategoryViewHolder> {
    private List<CategoryData> mListData;

    public DetailCategoryAdapter(List<CategoryData> listData) {
        // The caller's list is kept as given, not copied, so changes to it show only after the
        // caller notifies this adapter.
        mListData = listData;
    }

    @NonNull
    @Override
    public DetailCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_category, parent, false);
        return new DetailCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailCategoryViewHolder holder, int position) {
        // The row index is passed along with the item, and getItemCount reads the list size at
        // call time.
        holder.bindView(mListData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }
}
