/*
 * Shows one page image of a chapter in a scrolling list, trying a file on local storage first,
 * then the server, then a reload icon when both fail. bindView starts the load and sets the tap
 * handlers, and checkFromLocalFirst, loadImageFromServer and loadImageError form the chain that
 * the Glide listener callbacks move through. The mIsLoaded and mIsLoading flags are shared between
 * that chain and the tap handler. A tap opens the page only once an image is shown, and it retries
 * the whole chain only when no load is running. A retry passes isReload as true, so its outcome is
 * reported with a toast.
 */
package com.brivaza.mangareader.us.utils.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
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

class ChapterTypeScrollViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = ChapterTypeScrollViewHolder.class.getSimpleName();

    private ImageView mImageView;
    private Context mContext;
    /**
     * Set only when Glide reports a resource ready from either source; after that, a tap goes to
     * onSingleClick instead of retrying.
     */
    private boolean mIsLoaded;
    /**
     * True from the start of a load until it succeeds or reaches loadImageError; while it is true,
     * taps on an unloaded image do nothing, so no second chain starts.
     */
    private boolean mIsLoading;

    public ChapterTypeScrollViewHolder(@NonNull View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        mImageView = itemView.findViewById(R.id.image_view_item);
        mIsLoaded = false;
        mIsLoading = false;
    }

    public void bindView(final ChapterData chapterData, final ImageData imageData, final int position, OnChapterViewClickListener listener) {
        // The context is read again on every bind and used by every later Glide request and toast
        // of this holder.
        mContext = itemView.getContext();

        checkFromLocalFirst(chapterData, imageData, false);

        // A long press is passed on as onDoubleClick and consumed by returning true, so it does
        // not also fire the click listener.
        itemView.setOnLongClickListener(view -> {
            listener.onDoubleClick();
            return true;
        });

        // position is captured at bind time, so onSingleClick receives the position this row had
        // when it was last bound.
        itemView.setOnClickListener(view -> {
            if (mIsLoaded) {
                listener.onSingleClick(position);
            } else if (!mIsLoading) {
                ToastUtils.showMessageShort(itemView.getContext(), "Reloading image...");
                checkFromLocalFirst(chapterData, imageData, true);
            }
        });
    }

    private void checkFromLocalFirst(final ChapterData chapterData, final ImageData imageData, final boolean isReload) {
        String path = ImageUtils.getImageAbsolutePath(chapterData, imageData, mContext);
        File file = new File(path);
        // Both flags are reset before any request is made, so a tap during the load neither opens
        // the page nor starts a second reload.
        mIsLoaded = false;
        mIsLoading = true;

        /* Get image from local storage first */
        if (file.exists()) {
            // SIZE_ORIGINAL for both sides keeps the local image at full resolution instead of
            // scaling it to the view.
            GlideApp.with(mContext)
                    .load(file)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .placeholder(R.drawable.ic_image_loading)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // A missing or unreadable local file falls through to the server.
                            // Posting defers that request until this failure callback has
                            // returned, and returning false lets Glide finish the failed request
                            // as usual.
                            new Handler().post(() -> loadImageFromServer(imageData, isReload));
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            mIsLoaded = true;
                            mIsLoading = false;
                            if (isReload) {
                                showMessageReloadImageSuccess();
                            }
                            return false;
                        }
                    })
                    .into(mImageView);
        } else {
            loadImageFromServer(imageData, isReload);
        }
    }

    /**
     * Only server images get the crop transformation; local files are shown as stored. The timeout
     * is in milliseconds.
     */
    private void loadImageFromServer(final ImageData imageData, final boolean isReload) {
        // The image URL is built from the image data by ApiEndPoint and passed through
        // HttpHeader.getUrl before loading at full size.
        GlideApp.with(mContext)
                .load(HttpHeader.getUrl(ApiEndPoint.getEndPointImage(imageData)))
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .timeout(ServerConstants.IMAGE_LOADER_TIMEOUT_NETWORK)
                .transform(new CropTransformation(DataConstants.CROP_HEIGHT_FOR_HIDE_WATER_MARK))
                .placeholder(R.drawable.ic_image_loading)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Only a server failure ends the chain. The error handler is posted so
                        // that it runs after this callback, and it puts the reload icon in place
                        // of the placeholder.
                        new Handler().post(() -> loadImageError(isReload));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        mIsLoaded = true;
                        mIsLoading = false;
                        if (isReload) {
                            showMessageReloadImageSuccess();
                        }
                        return false;
                    }
                })
                .into(mImageView);
    }

    private void loadImageError(boolean isReload) {
        // Clearing both flags is what lets the next tap start a fresh reload through
        // checkFromLocalFirst.
        mIsLoaded = false;
        mIsLoading = false;
        if (isReload) {
            showMessageReloadImageFail();
        }
        // The reload icon is loaded through Glide into the same view, so it replaces the failed
        // request's placeholder.
        GlideApp.with(mContext)
                .load(R.drawable.ic_reload_image)
                .apply(new RequestOptions().centerCrop())
                .into(mImageView);
    }

    /**
     * Show reload image success
     */
    private void showMessageReloadImageSuccess() {
        ToastUtils.showMessageShort(
                mContext,
                mContext.getString(R.string.success_reload_image)
        );
    }

    /**
     * show error when reload image fail
     */
    private void showMessageReloadImageFail() {
        ToastUtils.showMessageShort(
                mContext,
                mContext.getString(R.string.error_reload_image)
        );
    }


}
