package com.brivaza.mangareader.us.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import jp.wasabeef.glide.transformations.BitmapTransformation;

import java.security.MessageDigest;

import static com.brivaza.mangareader.us.utils.image.ImageUtils.setCanvasBitmapDensity;

/**
 * Custom Glide transformation
 * Transform image to size of height
 * Centre the new image and cut by heights.
 * No resize was applied to image
 */
public class CropTransformation extends BitmapTransformation {
    /**
     * VERSION is part of ID, so changing it changes the disk cache key and crops cached under the
     * old key are not reused.
     */
    private static final int VERSION = 1;
    private static final String ID = "CropTransformation." + VERSION;
    private int width;
    private int height;

    public CropTransformation(int height) {
        this.height = height;
    }

    @Override
    protected Bitmap transform(Context context,
                               BitmapPool pool,
                               Bitmap toTransform,
                               int requestedWidth,
                               int requestedHeight) {
        // Locals, so the cut held in the height field stays the same for every image.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight() - this.height;

        // Get the current image config if possible
        // otherwise using ARGB_8888
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;

        // Use pool to get the bitmap base on image size
        Bitmap result = pool.get(width, height, config);
        // A pooled bitmap may come back with alpha turned off; turning it on keeps transparent
        // source pixels transparent.
        result.setHasAlpha(true);

        // The width ratio is always 1, so with a non-negative cut maxScale is 1 and the source is
        // drawn at its own size.
        float maxScale = Math.max((float) width / toTransform.getWidth(),
                (float) height / toTransform.getHeight());
        float newWidth = maxScale * toTransform.getWidth();
        float newHeight = maxScale * toTransform.getHeight();
        float left = (width - newWidth) / 2;
        // Top goes negative to crop both ends: an 800x1200 source cut by 200 gives an 800x1000
        // result with top -100, dropping 100px at the top and the bottom.
        float top = getTop(height, newHeight);
        RectF targetRect = new RectF(left, top, left + newWidth, top + newHeight);

        // Copying the density makes the result display at the same scale as the source.
        setCanvasBitmapDensity(toTransform, result);

        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(toTransform, null, targetRect, null);

        return result;
    }

    private float getTop(int height, float newHeight) {
        return (height - newHeight) / 2;
    }

    @Override
    public String toString() {
        return "CropTransformation(width=" + width + ", height=" + height + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CropTransformation) {
            CropTransformation other = (CropTransformation) o;
            // equals, hashCode and updateDiskCacheKey all depend on width and height, so they must
            // change together.
            return other.width == width
                    && other.height == height;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return -1610773156 + width * 100000 + height * 1000;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        String keyString = ID + width + height;
        messageDigest.update(keyString.getBytes(CHARSET));
    }
}
