/*
 * Static helpers for Glide loads into ImageViews, view-count text, screen measurement, gallery
 * registration, bitmap cropping and per-chapter image file paths. The loaders share one pattern:
 * an empty URL from ApiEndPoint skips the network and loads a bundled drawable, otherwise
 * HttpHeader wraps the URL. transformBitmap takes its target bitmap from Glide's shared pool and
 * uses setCanvasBitmapDensity, which CropTransformation also imports. deleteAllImages rebuilds
 * each path with getImageAbsolutePath, so files must have been written under those exact names.
 */
package com.brivaza.mangareader.us.utils.image;

import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.constants.CommonConstants;
import com.brivaza.mangareader.us.constants.DataConstants;
import com.brivaza.mangareader.us.data.model.local.ChapterData;
import com.brivaza.mangareader.us.data.model.local.ImageData;
import com.brivaza.mangareader.us.data.remote.ApiEndPoint;
import com.brivaza.mangareader.us.utils.glide.GlideApp;
import com.brivaza.mangareader.us.utils.glide.HttpHeader;

import java.io.File;
import java.util.List;

public class ImageUtils {

    /**
     * override(300, 300) has Glide decode the image at that size before centerCrop fills the view,
     * so the bitmap does not follow the view's measured size.
     */
    public static void loadImageSquareToView(Context context, Object data, ImageView imageView) {
        String url = ApiEndPoint.getEndPointImage(data);
        // An empty URL means there is no image, so the fallback drawable is loaded directly
        // instead of starting a request that would only fail.
        if (!url.equals("")) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.ic_no_image)
                    .error(R.drawable.ic_no_image)
                    .centerCrop()
                    .override(300, 300);
            GlideApp.with(context).load(HttpHeader.getUrl(url)).apply(requestOptions).into(imageView);
        } else {
            RequestOptions requestOptions = new RequestOptions().centerCrop();
            GlideApp.with(context).load(R.drawable.ic_no_image).apply(requestOptions).into(imageView);
        }
    }

    public static void loadImageSmallPortraitToView(Context context, Object data, ImageView imageView) {
        String url = ApiEndPoint.getEndPointImage(data);
        if (!url.equals("")) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.ic_no_avatar)
                    .error(R.drawable.ic_no_avatar)
                    .centerCrop()
                    .override(400, 500);
            GlideApp.with(context).load(HttpHeader.getUrl(url)).apply(requestOptions).into(imageView);
        } else {
            RequestOptions requestOptions = new RequestOptions().centerCrop();
            GlideApp.with(context).load(R.drawable.ic_no_avatar).apply(requestOptions).into(imageView);
        }
    }

    /**
     * No override is set here, so Glide sizes the decode to the ImageView itself.
     */
    public static void loadImageMediumPortraitToView(Context context, Object data, ImageView imageView) {
        String url = ApiEndPoint.getEndPointImage(data);
        if (!url.equals("")) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.ic_no_avatar)
                    .error(R.drawable.ic_no_avatar)
                    .centerCrop();
            GlideApp.with(context).load(HttpHeader.getUrl(url)).apply(requestOptions).into(imageView);
        } else {
            GlideApp.with(context).load(R.drawable.ic_no_avatar).centerCrop().into(imageView);
        }
    }

    public static void loadImageAvatarToView(Context context, Object data, ImageView imageView) {
        String url = ApiEndPoint.getEndPointImage(data);
        if (!url.equals("")) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.ic_no_avatar)
                    .error(R.drawable.ic_no_avatar)
                    .centerCrop();
            GlideApp.with(context).load(HttpHeader.getUrl(url)).apply(requestOptions).into(imageView);
        } else {
            GlideApp.with(context).load(R.drawable.ic_no_image).centerCrop().into(imageView);
        }
    }

    public static void loadImageSmallLandscapeToView(Context context, Object data, ImageView imageView) {
        String url = ApiEndPoint.getEndPointImage(data);
        if (!url.equals("")) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.ic_no_avatar)
                    .error(R.drawable.ic_no_avatar)
                    .centerCrop()
                    .override(500, 250);
            GlideApp.with(context).load(HttpHeader.getUrl(url)).apply(requestOptions).into(imageView);
        } else {
            RequestOptions requestOptions = new RequestOptions().centerCrop();
            GlideApp.with(context).load(R.drawable.ic_no_avatar).apply(requestOptions).into(imageView);
        }
    }

    /**
     * The file is loaded as is, with no placeholder or error drawable.
     */
    public static void loadImageFromUriToView(Context context, File file, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions().centerCrop();
        GlideApp.with(context).load(file).apply(requestOptions).into(imageView);
    }

    public static void loadImageFromDrawableToView(Context context, int drawableId, ImageView imageView) {
        RequestOptions ro = new RequestOptions().centerCrop();
        GlideApp.with(context).load(drawableId).apply(ro).into(imageView);
    }

    /**
     * Normalize image status count string, e.g. 10000 -> 10 followed by the view count unit
     *
     * @param context The context for string resources
     * @param count   The count string want to normalize
     * @return Result normalized
     */
    public static String normalizeImageStatusCount(Context context, String count) {
        // count must be a whole number or parseLong throws NumberFormatException; under 1000 the
        // input string is returned unchanged.
        long temp = Long.parseLong(count);
        if (temp >= 1000) {
            // Thousands are rounded up only when the remainder is above 700: 10701 gives 11 plus
            // the unit, while 10700 gives 10.
            if (temp % 1000 > 700) {
                temp = (int) temp / 1000 + 1;
                count = temp + context.getString(R.string.unit_view_count);
            } else {
                temp = (int) temp / 1000;
                count = temp + context.getString(R.string.unit_view_count);
            }
        }
        return count;
    }

    /**
     * Returns {width, height} in pixels, with the status bar and navigation bar heights added to
     * the reported height when the platform defines those dimens.
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int height = dm.heightPixels;
        int width = dm.widthPixels;
        Resources resources = context.getResources();
        int statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimen does not exist, so that case adds nothing.
        if (statusBarId > 0)
            height += resources.getDimensionPixelSize(statusBarId);
        int navBarId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (navBarId > 0)
            height += resources.getDimensionPixelSize(navBarId);
        return new int[]{width, height};
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // Unlike getScreenSize, the id is not checked, so the navigation_bar_height dimen has to
        // exist on the device.
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * The MIME type is always image/jpeg and DATA holds the absolute path, so the file must stay
     * at that path for the gallery entry to point at it.
     */
    public static ContentValues getContentValueForImage(File file) {
        ContentValues content = new ContentValues();
        content.put(MediaStore.Images.Media.TITLE, file.getName());
        content.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        content.put(MediaStore.Images.Media.DESCRIPTION, CommonConstants.IMAGE_DESCRIPTION);
        content.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        content.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        long current = System.currentTimeMillis();
        // The value is the current time in milliseconds.
        content.put(MediaStore.Images.Media.DATE_ADDED, current);
        return content;
    }

    public static void saveImageToGallery(Context context, File file) {
        ContentValues content = getContentValueForImage(file);
        // The row goes into external image storage; the returned Uri is not used.
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, content);
    }

    /**
     * This is the same cut as CropTransformation, but the height comes in as a parameter, so
     * nothing is kept between calls. The result is the source width by the source height minus
     * cropHeight.
     */
    public static Bitmap transformBitmap(Context context, int cropHeight, Bitmap toTransform) {
        int width = toTransform.getWidth();
        // cropHeight must be smaller than the source height so the result has a positive height.
        int height = toTransform.getHeight() - cropHeight;

        // Get the current image config if possible
        // otherwise using ARGB_8888
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;

        // Use pool to get the bitmap base on image size
        Bitmap result = Glide.get(context).getBitmapPool().get(width, height, config);
        result.setHasAlpha(true);

        // The width ratio is always 1 and the height ratio is at most 1 for a non-negative
        // cropHeight, so maxScale is 1 and the source is drawn at its own size.
        float maxScale = Math.max((float) width / toTransform.getWidth(),
                (float) height / toTransform.getHeight());
        float newWidth = maxScale * toTransform.getWidth();
        float newHeight = maxScale * toTransform.getHeight();
        float left = (width - newWidth) / 2;
        // With a 600x900 source and cropHeight 100, the result is 600x800 and top is -50, so 50px are
        // cut from each end without scaling.
        float top = (height - newHeight) / 2;
        RectF targetRect = new RectF(left, top, left + newWidth, top + newHeight);

        // The result takes the source density so it reports the same density as the image it came
        // from.
        setCanvasBitmapDensity(toTransform, result);

        Canvas canvas = new Canvas(result);
        // A null source rect draws the whole bitmap; the rows that fall outside the result above
        // and below are clipped away.
        canvas.drawBitmap(toTransform, null, targetRect, null);

        return result;
    }

    /**
     * Package-private so CropTransformation, in the same package, can share it.
     */
    static void setCanvasBitmapDensity(Bitmap current, Bitmap result) {
        result.setDensity(current.getDensity());
    }

    public static String getImageAbsolutePath(ChapterData chapterData,
                                              ImageData imageData,
                                              Context context) {
        // Get extension of the current image file
        // using PNG in .png and JPEG in others
        Bitmap.CompressFormat format;
        // Any ".png" anywhere in the URL, in any case, picks PNG, so a query string containing
        // ".png" counts too.
        if (imageData.getUrl().toLowerCase().contains(".png")) {
            format = Bitmap.CompressFormat.PNG;
        } else {
            format = Bitmap.CompressFormat.JPEG;
        }
        ContextWrapper contextWrapper = new ContextWrapper(context);
        // getDir returns the app-private directory, creating it if needed; the manga and chapter
        // subfolders below it are not created here.
        File directory = contextWrapper.getDir(DataConstants.FOLDER_SAVE_MANGA_FILE, Context.MODE_PRIVATE);
        // For example manga 5, chapter 12, image 3 from a JPEG URL gives <dir>/5/12/3.jpeg, with
        // the extension taken from the enum name, so it is "jpeg", never "jpg".
        return directory.getAbsolutePath() + File.separator
                + chapterData.getMangaId() + File.separator
                + chapterData.getId() + File.separator
                + imageData.getNumber() + "." + format.name().toLowerCase();
    }

    public static void deleteAllImages(ChapterData chapterData,
                                       List<ImageData> imageData,
                                       Context context) {
        // Each path is rebuilt with the same rule used for saving, so an image whose URL changed
        // between PNG and JPEG is looked up under the other extension.
        for (ImageData image : imageData) {
            String absolutePath = getImageAbsolutePath(chapterData, image, context);
            File imageFile = new File(absolutePath);
            // Missing files are skipped, the result of delete is ignored, and the chapter and
            // manga folders are left in place.
            if (imageFile.exists()) {
                imageFile.delete();
            }
        }
    }
}
