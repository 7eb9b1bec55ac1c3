/*
 * Fetches an image over HTTP with OkHttp, decodes it into a Bitmap, and reports progress and
 * outcome through OnPictureLoaderListener. Separately, writeToDisk crops and saves bitmaps on a
 * single background thread. One instance is shared and keeps only the current listener and the
 * latest call, so stopDownload affects only the download most recently started. Network callbacks
 * arrive on OkHttp's threads, and each outcome is handed to sMainHandler before any listener runs.
 */
package com.brivaza.mangareader.us.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.brivaza.mangareader.us.constants.DataConstants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one image at a time and saves bitmaps to files. The work runs off the main thread and
 * every callback is posted to the main thread. Each download ends in exactly one onComplete or
 * onError.
 */
public class PictureDownloader {

    private static PictureDownloader sInstance;

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    /**
     * One thread, so writes run one after another in the order they were requested.
     */
    private static final Executor sDiskExecutor = Executors.newSingleThreadExecutor();

    private final OkHttpClient mClient = new OkHttpClient();
    private OnPictureLoaderListener mListener;
    /**
     * Replaced by each download, after which an earlier call can no longer be cancelled.
     */
    private Call mCall;

    private PictureDownloader() {
    }

    public static synchronized PictureDownloader getInstance() {
        if (sInstance == null) {
            sInstance = new PictureDownloader();
        }
        return sInstance;
    }

    public void setPictureLoaderListener(OnPictureLoaderListener listener) {
        mListener = listener;
    }

    /**
     * The listener set at this call gets the results, even if another one is set meanwhile.
     */
    public void download(String imageUrl, boolean displayProgress) {
        final OnPictureLoaderListener listener = mListener;
        // HttpUrl.parse returns null for malformed or non-http URLs, so an ftp address, for
        // example, ends in onError without any request being made.
        HttpUrl url = imageUrl == null ? null : HttpUrl.parse(imageUrl);
        if (url == null) {
            // Posted rather than called directly, so even this error reaches the listener on the
            // main thread, after download has returned.
            sMainHandler.post(() -> listener.onError(new ImageError("Invalid image url: " + imageUrl)));
            return;
        }
        mCall = mClient.newCall(new Request.Builder().url(url).build());
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp also lands here, with an IOException, when the call is cancelled.
                sMainHandler.post(() -> listener.onError(new ImageError(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The try-with-resources closes the body on every path, which frees the
                // connection.
                try (ResponseBody body = response.body()) {
                    // A non-2xx status, such as 404, becomes an IOException and leaves through the
                    // catch below.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    // Progress is reported only when the caller asked for it.
                    byte[] bytes = readBody(body, displayProgress ? listener : null);
                    // decodeByteArray returns null rather than throwing when the bytes are not an
                    // image.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (bitmap == null) {
                        throw new IOException("Not an image: " + url);
                    }
                    // A stop that comes after the last byte still ends as an error.
                    if (call.isCanceled()) {
                        throw new IOException("Canceled");
                    }
                    sMainHandler.post(() -> listener.onComplete(bitmap));
                } catch (IOException e) {
                    // Reusing onFailure gives every error the same path to the main thread.
                    onFailure(call, e);
                }
            }
        });
    }

    /**
     * Cancels the transfer in progress, which then reports onError on the main thread. Does
     * nothing when no transfer is running.
     */
    public void stopDownload() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    private static byte[] readBody(ResponseBody body, OnPictureLoaderListener progressListener)
            throws IOException {
        // contentLength is -1 when the server sends no length; then no progress is reported and
        // the buffer starts at 8192 bytes.
        long total = body.contentLength();
        InputStream in = body.byteStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream(total > 0 ? (int) total : 8192);
        byte[] buffer = new byte[8192];
        long read = 0;
        int lastPercent = -1;
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
            read += count;
            if (progressListener != null && total > 0) {
                // Computed in long; for example, 8192 of 200000 bytes gives 819200 / 200000 = 4
                // percent.
                final int percent = (int) (read * 100 / total);
                // Only changes are posted, so a download gets at most 101 progress callbacks.
                if (percent != lastPercent) {
                    lastPercent = percent;
                    sMainHandler.post(() -> progressListener.onProgressChange(percent));
                }
            }
        }
        return out.toByteArray();
    }

    /**
     * Crops the watermark height off the image, centred as CropTransformation crops pages shown
     * from the server, and writes it, creating the folders on the way.
     */
    public static void writeToDisk(Context context, File imageFile, Bitmap image,
                                   OnBitmapSaveListener listener, Bitmap.CompressFormat format,
                                   boolean shouldOverwrite) {
        // Checked on the calling thread before any work is queued; an existing file with
        // shouldOverwrite false ends in onBitmapSaveError.
        if (imageFile.exists() && !shouldOverwrite) {
            sMainHandler.post(() -> listener.onBitmapSaveError(new ImageError("File exists: " + imageFile)));
            return;
        }
        sDiskExecutor.execute(() -> {
            try {
                File folder = imageFile.getParentFile();
                // Checking isDirectory first keeps an existing folder from counting as a failure,
                // since mkdirs returns false in that case.
                if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
                    throw new IOException("Cannot create " + folder);
                }
                Bitmap cropped = ImageUtils.transformBitmap(context,
                        DataConstants.CROP_HEIGHT_FOR_HIDE_WATER_MARK, image);
                try (FileOutputStream out = new FileOutputStream(imageFile)) {
                    // compress returns false when it cannot encode, and quality 100 is ignored for
                    // lossless PNG.
                    if (!cropped.compress(format, 100, out)) {
                        throw new IOException("Cannot encode " + imageFile);
                    }
                }
                sMainHandler.post(listener::onBitmapSaved);
            } catch (Exception e) {
                // A partly written file would pass for a downloaded page later.
                imageFile.delete();
                // Catching Exception also routes runtime failures from cropping or encoding to the
                // listener.
                sMainHandler.post(() -> listener.onBitmapSaveError(new ImageError(e)));
            }
        });
    }

    /**
     * Every method is called on the main thread. onProgressChange gives 0 to 100, and only for
     * downloads that asked for progress and have a known length.
     */
    public interface OnPictureLoaderListener {
        void onError(ImageError error);

        void onProgressChange(int percent);

        void onComplete(Bitmap result);
    }

    /**
     * Called on the main thread once per writeToDisk call.
     */
    public interface OnBitmapSaveListener {
        void onBitmapSaved();

        void onBitmapSaveError(ImageError error);
    }

    /**
     * Carries either a message for failures found here or the underlying exception.
     */
    public static class ImageError extends Exception {
        ImageError(String message) {
            super(message);
        }

        ImageError(Throwable cause) {
            super(cause);
        }
    }
}
