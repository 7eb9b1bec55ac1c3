/*
 * Checks with Robolectric that a crop built with 38 shortens a 100×200 page to 100×162 on each of
 * two calls, and still equals a fresh crop built with 38.
 */
package com.brivaza.mangareader.us.utils.image;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The reader's page crop, as Glide applies one CropTransformation to each page it loads. */
@RunWith(RobolectricTestRunner.class)
public class CropTransformationTest {
    @Test
    public void everyImageLosesTheSameCutAndTheKeyStays() {
        CropTransformation crop = new CropTransformation(38);
        CropTransformation unused = new CropTransformation(38);
        Bitmap page = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);

        for (int i = 0; i < 2; i++) {
            // Glide's BitmapPoolAdapter holds no bitmaps, so each call gets no pooled bitmap to
            // reuse.
            Bitmap result = crop.transform(RuntimeEnvironment.getApplication(), new BitmapPoolAdapter(), page, 100, 200);
            assertEquals(100, result.getWidth());
            // 162 is the 200-pixel height less 38; the width stays 100.
            assertEquals(162, result.getHeight());
        }
        assertEquals(unused, crop);
    }
}
