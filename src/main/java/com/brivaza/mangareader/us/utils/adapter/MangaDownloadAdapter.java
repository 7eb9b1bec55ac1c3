/*
 * Backs the grid of downloaded chapters, one MangaDownloadViewHolder per ChapterData, with cards a
 * third of the parent's width and 1.6 times as tall. The OnClearDownloadMangaListener given at
 * construction goes to every card's delete button together with that card's position. The list can
 * also be replaced, appended, emptied, shortened by position through clearData, or updated in
 * place by id.
 */
package com.brivaza.mangareader.us.utils.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.data.model.local.ChapterData;
import com.brivaza.mangareader.us.listener.OnClearDownloadMangaListener;

import java.util.ArrayList;
import java.util.List;

public class MangaDownloadAdapter extends RecyclerView.Adapter<MangaDownloadViewHolder> {

    private static final String TAG = MangaDownloadAdapter.class.getSimpleName();

    private List<ChapterData> mChapterList = new ArrayList<>();

    private OnClearDownloadMangaListener mClearDownloadMangaListener;

    public MangaDownloadAdapter(OnClearDownloadMangaListener clearDownloadMangaListener) {
        this.mClearDownloadMangaListener = clearDownloadMangaListener;
    }

    /**
     * Returns the live list, so its indices are the adapter positions passed to the delete
     * listener.
     */
    public List<ChapterData> getListMangaData() {
        return mChapterList;
    }

    public void setData(List<ChapterData> chapterList) {
        this.mChapterList = new ArrayList<>();
        this.mChapterList.addAll(chapterList);
        notifyDataSetChanged();
    }

    public void addData(List<ChapterData> chapterList) {
        // Taken before appending: 6 items plus 4 new ones give an inserted range that starts at 6
        // with a count of 4.
        int lastPosition = getItemCount();
        this.mChapterList.addAll(chapterList);
        notifyItemRangeInserted(lastPosition, getItemCount() - lastPosition);
    }

    public void removeData() {
        this.mChapterList.clear();
        notifyDataSetChanged();
    }

    /**
     * Removing position 2 of 6 moves items 3 to 5 down to 2 to 4. The range change rebinds from
     * position 2 onward, so each moved card's delete button captures its new position.
     */
    public void clearData(int position) {
        mChapterList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mChapterList.size());
    }

    public void updateData(ChapterData data) {
        // Replaces only the first chapter with a matching id. Stored chapters need non-null ids,
        // and an item with no match leaves the list unchanged.
        for (int i = 0; i < getItemCount(); i++) {
            if (mChapterList.get(i).getId().equals(data.getId())) {
                mChapterList.set(i, data);
                notifyItemChanged(i);
                break;
            }
        }
    }

    @NonNull
    @Override
    public MangaDownloadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_manga_download, parent, false);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.width = parent.getWidth() / 3;
        params.height = (int) (params.width * 1.6);
        itemView.setLayoutParams(params);
        return new MangaDownloadViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MangaDownloadViewHolder holder, int position) {
        holder.bindView(mChapterList.get(position), position, mClearDownloadMangaListener);
    }

    @Override
    public int getItemCount() {
        return mChapterList.size();
    }
}
