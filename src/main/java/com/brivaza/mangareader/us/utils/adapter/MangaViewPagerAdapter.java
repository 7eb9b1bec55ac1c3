/*
 * Inflates one banner page per manga on demand, filling in the cover and a bold title, and removes
 * the page again when the pager drops it. The page view itself is the key object, so
 * isViewFromObject compares by identity and destroyItem casts it back.
 */
package com.brivaza.mangareader.us.utils.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.data.model.common.Manga;
import com.brivaza.mangareader.us.utils.FontUtils;
import com.brivaza.mangareader.us.utils.image.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the "new here" banner: cover and title. A tap opens the manga's detail screen, as on
 * every manga card.
 */
public class MangaViewPagerAdapter extends PagerAdapter {

    private List<Manga> mMangaList = new ArrayList<>();

    public void setData(List<? extends Manga> data) {
        // Copies the argument, so later changes to the caller's list do not reach the pager.
        mMangaList = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated unattached because instantiateItem adds it to the container itself further
        // down.
        View itemView = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_view_manga_new_here, container, false);
        ImageView imageView = itemView.findViewById(R.id.image_view_item);
        TextView name = itemView.findViewById(R.id.name_view_item);
        FontUtils.setFontBold(name, container.getContext().getAssets());

        // Positions come from the pager and stay within getCount, which is the list size.
        Manga manga = mMangaList.get(position);
        ImageUtils.loadImageMediumPortraitToView(container.getContext(), manga, imageView);
        name.setText(manga.getTitle());
        // The holder is used only for its tap listener, shared with the list cards.
        new BaseMangaViewHolder(itemView).bindView(manga);

        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view returned by instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mMangaList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
