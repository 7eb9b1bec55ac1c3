/*
 * Holds one chapter preview thumbnail, loading the page image at a 150-pixel size. It tries the
 * local file for the chapter and image first, and the server if that file is missing or fails. On
 * success it wires a click that forwards the bound position and reports true through
 * OnLoadImageResult. On a server failure it reports false, shows a no-image drawable and wires a
 * click that also restarts the whole load. mIsLoading and mPosition are shared by all callbacks,
 * which read them when they fire, so results are filed under the holder's current position.
 */
package com.brivaza.mangareader.us.utils.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.data.model.local.ChapterData;
import com.brivaza.mangareader.us.data.model.local.ImageData;
import com.brivaza.mangareader.us.data.remote.ApiEndPoint;
import com.brivaza.mangareader.us.listener.OnChapterViewClickListener;
import com.brivaza.mangareader.us.listener.OnLoadImageResult;
import com.brivaza.mangareader.us.utils.glide.GlideApp;
import com.brivaza.mangareader.us.utils.glide.HttpHeader;
import com.brivaza.mangareader.us.utils.image.ImageUtils;

import java.io.File;

class ChapterTypePreviewViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "ChapterTypePreviewViewHolder";

    private ImageView mImageView;

    /**
     * Set true at bind and by a retry click, and cleared on success or server failure. It stops a
     * same-position rebind and a second retry click from starting another load.
     */
    private boolean mIsLoading;

    /**
     * Position of the latest bind. Callbacks and click listeners read this field when they run
     * instead of capturing the value.
     */
    private int mPosition;

    private OnChapterViewClickListener mListener;

    private OnLoadImageResult mLoadResultListener;

    public ChapterTypePreviewViewHolder(@NonNull View itemView, OnLoadImageResult listener) {
        super(itemView);
        mLoadResultListener = listener;
        mIsLoading = false;
        initView();
    }

    private void initView() {
        mImageView = itemView.findViewById(R.id.image_view_item);
    }

    public void bindView(ChapterData chapterData, ImageData imageData,
                         int position, OnChapterViewClickListener listener) {
        // A bind to the same position while its load is still running is dropped; a bind to
        // another position (a recycled holder) starts its own load.
        if (mIsLoading && position == mPosition) {
            return;
        }

        // mListener is replaced before loading, so click listeners installed later call the most
        // recent listener.
        mIsLoading = true;
        mListener = listener;
        mPosition = position;

        checkFromLocalFirst(chapterData, imageData);
    }

    /**
     * No placeholder is set. A click listener is installed only after a load succeeds or the
     * server load fails.
     */
    private void checkFromLocalFirst(ChapterData chapterData, ImageData imageData) {
        Context context = itemView.getContext();
        String imgPath = ImageUtils.getImageAbsolutePath(chapterData, imageData, context);
        File file = new File(imgPath);
        if (file.exists()) {
            // override(150) requests a 150 by 150 target size so that thumbnails are decoded
            // small.
            GlideApp.with(context)
                    .load(file)
                    .override(150)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Posted so the server request starts after this Glide callback has
                            // returned.
                            new Handler().post(() ->
                                    loadImageFromServer(chapterData, imageData));
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            itemView.setOnClickListener(v -> mListener.onSingleClick(mPosition));
                            mIsLoading = false;
                            // Reports success for the current mPosition, which may differ from the
                            // position that started the load if the holder was rebound.
                            mLoadResultListener.setLoadImageResult(mPosition, true);
                            return false;
                        }
                    }).into(mImageView);
        } else {
            loadImageFromServer(chapterData, imageData);
        }
    }

    /**
     * This path has no fallback: a failure goes to loadImageError, so one load tries the server at
     * most once.
     */
    private void loadImageFromServer(ChapterData chapterData, ImageData imageData) {
        GlideApp.with(itemView.getContext())
                .load(HttpHeader.getUrl(ApiEndPoint.getEndPointImage(imageData)))
                .override(150)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        new Handler().post(() ->
                                loadImageError(chapterData, imageData));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        itemView.setOnClickListener(v -> mListener.onSingleClick(mPosition));
                        mIsLoading = false;
                        mLoadResultListener.setLoadImageResult(mPosition, true);
                        return false;
                    }
                }).into(mImageView);
    }

    private void loadImageError(ChapterData chapterData, ImageData imageData) {
        // Clearing the flag before installing the retry click lets the first tap start a new load.
        mIsLoading = false;
        mLoadResultListener.setLoadImageResult(mPosition, false);
        itemView.setOnClickListener(view -> {
            // Every tap forwards the position, even while a retry is running; only the start of
            // the load is guarded by mIsLoading.
            mListener.onSingleClick(mPosition);
            if (!mIsLoading) {
                mIsLoading = true;
                checkFromLocalFirst(chapterData, imageData);
            }
        });

        // Shows the no-image drawable at 110 by 150, centre-cropped, in place of the thumbnail.
        GlideApp.with(itemView.getContext())
                .load(R.drawable.ic_no_image)
                .override(110, 150)
                .apply(new RequestOptions().centerCrop())
                .into(mImageView);
    }
}
