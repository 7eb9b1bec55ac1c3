/*
 * Binds manga items in a RecyclerView, where each bind method sets a click listener on the whole
 * item view that opens the manga detail screen through the hosting activity. The item view's
 * context is checked against BaseActivity and then BaseBindingActivity; the first match handles
 * the navigation, and a step log entry is written. The chapter variant also passes the last-read
 * chapter number from MangaData. If the context is neither type, the click does nothing.
 */
package com.brivaza.mangareader.us.utils.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.mangareader.us.data.model.common.Manga;
import com.brivaza.mangareader.us.data.model.local.MangaData;
import com.brivaza.mangareader.us.ui.base.BaseActivity;
import com.brivaza.mangareader.us.ui.base.BaseBindingActivity;
import com.brivaza.mangareader.us.utils.LogUtils;

public class BaseMangaViewHolder extends RecyclerView.ViewHolder {

    public BaseMangaViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Each call replaces the previous listener, so a recycled holder opens the manga last bound to
     * it. The id is read from the captured manga at click time.
     */
    public void bindView(final Manga manga) {
        itemView.setOnClickListener(view -> {
            if (itemView.getContext() instanceof BaseActivity) {
                ((BaseActivity) itemView.getContext()).gotoMangaDetailActivity(manga.getId());
                LogUtils.printStepLog("TAG - MANGA ", "go to manga detail " + manga.getId());
            } else if (itemView.getContext() instanceof BaseBindingActivity) {
                ((BaseBindingActivity) itemView.getContext()).gotoMangaDetailActivity(manga.getId());
                LogUtils.printStepLog("TAG - MANGA ", "go to manga detail " + manga.getId());
            }
        });
    }

    /**
     * Uses the same dispatch as bindView, but the detail screen also gets mangaData's last-read
     * chapter number, read when the click happens.
     */
    public void bindViewWithChapter(final MangaData mangaData) {
        itemView.setOnClickListener(view -> {
            if (itemView.getContext() instanceof BaseActivity) {
                ((BaseActivity) itemView.getContext()).gotoMangaDetailActivityWithChapterNumber(mangaData.getId(), mangaData.getLastReadChapterNumber());
                LogUtils.printStepLog("TAG - MANGA ", "go to manga detail " + mangaData.getId());
            } else if (itemView.getContext() instanceof BaseBindingActivity) {
                ((BaseBindingActivity) itemView.getContext()).gotoMangaDetailActivityWithChapterNumber(mangaData.getId(), mangaData.getLastReadChapterNumber());
                LogUtils.printStepLog("TAG - MANGA ", "go to manga detail " + mangaData.getId());
            }
        });
    }

}
