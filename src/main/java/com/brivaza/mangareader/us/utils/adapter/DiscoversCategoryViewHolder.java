/*
 * Shows one category name in the discover list and sends a tap on its content area to
 * MainActivity's genre detail for the row's position.
 */
package com.brivaza.mangareader.us.utils.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.data.model.local.CategoryData;
import com.brivaza.mangareader.us.ui.main.MainActivity;
import com.brivaza.mangareader.us.utils.FontUtils;

class DiscoversCategoryViewHolder extends RecyclerView.ViewHolder {
    private TextView mTextName;
    private ConstraintLayout mContentTag;

    public DiscoversCategoryViewHolder(@NonNull View itemView) {
        super(itemView);
        mTextName = itemView.findViewById(R.id.category_item_name_tv);
        mContentTag = itemView.findViewById(R.id.content_category_item);
        // The font is set once per created row rather than on every bind.
        FontUtils.setFont(mTextName, itemView.getContext().getAssets());
    }

    public void bindView(CategoryData data, int position) {
        mTextName.setText(data.getName());
        // The row's context is cast to MainActivity on each tap, so this holder works only inside
        // that activity. The position passed is the one from the latest bind.
        mContentTag.setOnClickListener(view -> ((MainActivity) itemView.getContext()).gotoGenresDetail(position));
    }
}
