/*
 * Shows one chapter page image per pager page. The image is loaded from a local file when one
 * exists at the path built from the chapter and image, and from the server otherwise. setData must
 * run before any page is created, because it builds the per-position loading and loaded flag lists
 * that instantiateItem and the Glide listeners read and write. Tapping a page forwards to the
 * listener once its image is shown; if the image is not shown and no load is running, the tap
 * starts a reload with a toast. A failed local load falls back to the server, and a failed server
 * load shows a reload icon.
 */
package com.brivaza.mangareader.us.utils.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.constants.DataConstants;
import com.brivaza.mangareader.us.constants.ServerConstants;
import com.brivaza.mangareader.us.data.model.local.ChapterData;
import com.brivaza.mangareader.us.data.model.local.ImageData;
import com.brivaza.mangareader.us.data.remote.ApiEndPoint;
import com.brivaza.mangareader.us.listener.OnChapterViewClickListener;
import com.brivaza.mangareader.us.utils.ToastUtils;
import com.brivaza.mangareader.us.utils.glide.GlideApp;
import com.brivaza.mangareader.us.utils.glide.HttpHeader;
import com.brivaza.mangareader.us.utils.image.CropTransformation;
import com.brivaza.mangareader.us.utils.image.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChapterPageViewPagerAdapter extends PagerAdapter {

    /**
     * Set from the container in each instantiateItem call, so it is null until the first page is
     * created. Glide requests and toasts depend on it.
     */
    private Context mContext;
    private ChapterData mChapterData;

    private List<ImageData> mDataList = new ArrayList<>();

    /**
     * One flag per position, parallel to mDataList and recreated in setData. It is true while that
     * position's load runs, which blocks a second reload from starting.
     */
    private ArrayList<Boolean> mIsLoading;
    /**
     * One flag per position, set true only when Glide reports the image ready. It decides whether
     * a tap goes to the listener or triggers a reload.
     */
    private ArrayList<Boolean> mIsLoaded;

    private OnChapterViewClickListener mListener;

    public ChapterPageViewPagerAdapter(ChapterData chapterData,
                                       OnChapterViewClickListener listener) {
        mListener = listener;
        mChapterData = chapterData;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the pager treat every existing page as removed on
        // notifyDataSetChanged, so setData rebuilds all pages.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        mContext = container.getContext();

        LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(container.getContext())
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = Objects.requireNonNull(inflater).inflate(R.layout.item_view_chapter_type_book, null);

        ImageView imageView = itemView.findViewById(R.id.image_view_item);
        RelativeLayout contentView = itemView.findViewById(R.id.content_view_item);

        // Starts loading as soon as the page exists. isReload is false here, so no success or
        // failure toast is shown for the first attempt.
        checkFromLocalFirst(mChapterData, mDataList.get(position), false, position, imageView);

        contentView.setOnClickListener(view -> {
            // The position is captured when the page is created, so flags and data are looked up
            // by that index at tap time.
            if (mIsLoaded.get(position)) {
                mListener.onSingleClick(position);
            } else {
                if (!mIsLoading.get(position)) {
                    ToastUtils.showMessageShort(mContext, "Reloading image...");
                    checkFromLocalFirst(mChapterData, mDataList.get(position), true, position, imageView);
                }
            }
        });

        contentView.setOnLongClickListener(view -> {
            mListener.onDoubleClick();
            return true;
        });

        // The inflated view itself is returned as the page key, which is why isViewFromObject
        // compares the view to the key by equality.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view.equals(object);
    }

    @Override
    public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Copies the given list instead of keeping it; null or empty gives zero pages. Both flag lists
     * are recreated at the new size before notifying, so any earlier load state is dropped.
     */
    public void setData(List<ImageData> dataList) {
        mDataList.clear();
        if (dataList != null && !dataList.isEmpty()) {
            mDataList.addAll(dataList);
        }

        mIsLoading = new ArrayList<>();
        mIsLoaded = new ArrayList<>();

        for (int i = 0; i < mDataList.size(); i++) {
            mIsLoading.add(false);
            mIsLoaded.add(false);
        }

        notifyDataSetChanged();
    }

    public List<ImageData> getData() {
        // mDataList is initialised at declaration, and the live internal list is returned rather
        // than a copy.
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        return mDataList;
    }

    /**
     * Resets the position to loading and not loaded, then uses the local file if it exists. Each
     * listener returns false, so Glide still puts the result or error into imageView itself.
     */
    private void checkFromLocalFirst(ChapterData chapterData, ImageData imageData, boolean isReload,
                                     int position, ImageView imageView) {

        mIsLoaded.set(position, false);
        mIsLoading.set(position, true);

        String imgPath = ImageUtils.getImageAbsolutePath(chapterData, imageData, mContext);
        File file = new File(imgPath);

        if (file.exists()) {
            GlideApp.with(mContext)
                    .load(file)
                    .override(Target.SIZE_ORIGINAL)
                    .placeholder(R.drawable.ic_image_loading)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // The server fallback is posted to a Handler so that it starts after
                            // this Glide callback has returned, not inside it.
                            new Handler().post(() ->
                                    loadImageFromServer(imageData, isReload, position, imageView));
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Marking the page loaded and not loading means the next tap forwards
                            // to the listener instead of reloading.
                            mIsLoaded.set(position, true);
                            mIsLoading.set(position, false);
                            if (isReload) {
                                showMessageReloadImageSuccess();
                            }
                            return false;
                        }
                    }).into(imageView);
        } else {
            loadImageFromServer(imageData, isReload, position, imageView);
        }
    }

    /**
     * Server path: the URL comes from the image's endpoint via HttpHeader, with a network timeout
     * and a CropTransformation using a fixed height constant. Local files are shown without that
     * crop.
     */
    private void loadImageFromServer(ImageData imageData, boolean isReload, int position, ImageView imageView) {
        GlideApp.with(mContext)
                .load(HttpHeader.getUrl(ApiEndPoint.getEndPointImage(imageData)))
                .override(Target.SIZE_ORIGINAL)
                .timeout(ServerConstants.IMAGE_LOADER_TIMEOUT_NETWORK)
                .transform(new CropTransformation(DataConstants.CROP_HEIGHT_FOR_HIDE_WATER_MARK))
                .placeholder(R.drawable.ic_image_loading)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // A server failure ends in loadImageError, posted after the callback
                        // returns. No further attempt is made until the user taps the page.
                        new Handler().post(() -> loadImageError(isReload, position, imageView));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        mIsLoaded.set(position, true);
                        mIsLoading.set(position, false);
                        if (isReload) {
                            showMessageReloadImageSuccess();
                        }
                        return false;
                    }
                }).into(imageView);
    }

    /**
     * Leaves both flags false, which is exactly the state in which a tap starts a reload. The
     * reload icon replaces whatever was shown.
     */
    private void loadImageError(boolean isReload, int position, ImageView imageView) {
        mIsLoaded.set(position, false);
        mIsLoading.set(position, false);
        if (isReload) {
            showMessageReloadImageFail();
        }
        GlideApp.with(mContext)
                .load(R.drawable.ic_reload_image)
                .into(imageView);
    }

    /**
     * Called only when isReload is true, so the toast appears for user-triggered reloads and not
     * for the first load.
     */
    private void showMessageReloadImageSuccess() {
        ToastUtils.showMessageShort(mContext, mContext.getString(R.string.success_reload_image));
    }

    private void showMessageReloadImageFail() {
        ToastUtils.showMessageShort(mContext, mContext.getString(R.string.error_reload_image));
    }
}
