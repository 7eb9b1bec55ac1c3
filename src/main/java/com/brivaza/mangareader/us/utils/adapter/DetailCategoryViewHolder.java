/*
 * Holds one category row and shows the category's name in it.
 */
package com.brivaza.mangareader.us.utils.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.data.model.local.CategoryData;
import com.brivaza.mangareader.us.utils.FontUtils;

class DetailCategoryViewHolder extends RecyclerView.ViewHolder {
    private TextView mTextName;

    public DetailCategoryViewHolder(@NonNull View itemView) {
        super(itemView);
        mTextName = itemView.findViewById(R.id.category_item_name_tv);
        // The font is applied once when the row is created, so a rebind only has to change the
        // text.
        FontUtils.setFont(mTextName, itemView.getContext().getAssets());
    }

    public void bindView(CategoryData data, int position) {
        mTextName.setText(data.getName());
    }
}
