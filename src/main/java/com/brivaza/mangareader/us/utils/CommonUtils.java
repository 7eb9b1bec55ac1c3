/*
 * Stateless static helpers for the UI layer. They convert between dp and pixels, build HTML for
 * Html.fromHtml, and reshape comma-separated category strings and chapter numbers into display
 * text. They also pad page and percentage numbers to a fixed width and hide the keyboard or tint
 * an EditText cursor.
 */
package com.brivaza.mangareader.us.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.data.model.common.Manga;
import com.brivaza.mangareader.us.data.model.local.ChapterData;
import com.brivaza.mangareader.us.data.remote.ApiEndPoint;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

public class CommonUtils {

    /**
     * Paired by index with TEXT_REPLACE_LIST: each entry here maps to the replacement at the same
     * position.
     */
    private final static List<String> TEXT_TRASH_LIST = Arrays.asList("\n", "&#039;");
    private final static List<String> TEXT_REPLACE_LIST = Arrays.asList(" ", "'");

    /**
     * Scales by densityDpi over the 160 dpi baseline, so at 480 dpi 10dp gives 30 pixels.
     */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Takes a dimension resource id, reads its pixel size and divides by density. For example,
     * 48px at density 3 gives 16; the int cast truncates any fraction.
     */
    public static int convertPixelToDp(int dimension, Context context) {
        return (int) (context.getResources().getDimension(dimension)
                / context.getResources().getDisplayMetrics().density);
    }

    /**
     * The int cast truncates, so 50 pixels at density 3 gives 16, not 16.67.
     */
    public static int convertSizeToDp(int size, Context context) {
        return (int) (size / context.getResources().getDisplayMetrics().density);
    }


    public static Spanned getHtmlText(String text) {
        // API 24 and up takes the flag-based overload; older releases only have the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
        }
        return Html.fromHtml(text);
    }


    /**
     * Matches the first occurrence of search, ignoring case, and wraps each matched character in
     * its own blue span. With no match the name comes back unchanged. For example, "Naruto" and
     * "ru" give start 2 and end 4, so "Na" plus two spans for r and u, then "to".
     */
    public static String getHighlightName(String name, String search) {
        search = search.toLowerCase();
        int start = name.toLowerCase().indexOf(search);
        if (start < 0) {
            return name;
        }

        StringBuilder stringBuilder;

        if (start > 0) {
            stringBuilder = new StringBuilder(name.substring(0, start));
        } else {
            stringBuilder = new StringBuilder();
        }

        // An empty search gives start 0 and end 0, so no spans are added and the whole name is
        // appended below.
        int end = start + search.length();

        for (int i = start; i < end; i++) {
            stringBuilder.append("<span style='color:#2196F3'>");
            stringBuilder.append(name.charAt(i));
            stringBuilder.append("</span>");
        }
        if (end < name.length()) {
            stringBuilder.append(name.substring(end));
        }

        return stringBuilder.toString();
    }

    public static String getNormalizedDescription(String description) {
        if (description == null) {
            return "";
        }

        // Removes the two-character literal backslash-n sequence, not real newline characters.
        return description.replace("\\n", "");
    }

    /**
     * Only the comma case is trimmed; a single category with no comma is returned exactly as
     * given.
     */
    public static String getFirstCategory(String category) {
        if (category.contains(",")) {
            String[] split = category.split(",");
            category = split[0].trim();
        }
        return category;
    }

    public static String getTwoFirstCategory(String category) {
        if (category.contains(",")) {
            String[] split = category.split(",");
            // Inner spaces survive, since only the joined result is trimmed: "Action, Comedy,
            // Drama" gives "Action /  Comedy". A trailing comma, as in "Action,", splits to one
            // part and gives "Action".
            category = split.length > 1 ? split[0] + " / " + split[1] : split[0];
            category = category.trim();
        }
        return category;
    }

    /**
     * Joins every part with " / " without trimming, so "A,B,C" gives "A / B / C". With no comma
     * the text is returned untouched.
     */
    public static String getAllCategory(String category) {
        if (category.contains(",")) {
            String[] split = category.split(",");
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < split.length - 1; i++) {
                String s = split[i];
                result.append(s).append(" / ");
            }
            int lastIndex = split.length - 1;
            result.append(split[lastIndex]);
            category = result.toString();
        }
        return category;
    }

    public static String getDescriptionAboutStatus(Context context, Manga manga) {
        String statusDescription;

        // Completed manga show the chapter total with a singular or plural word. Others show the
        // chapter count after the last-chapter label, with no unit.
        if (manga.getStatus() == ApiEndPoint.STATUS_COMPLETED) {
            String endString = context.getString(R.string.description_manga_total_chapter);
            statusDescription = endString + " " + manga.getChapterLength()
                    + (manga.getChapterLength() > 1 ? " chapters" : " chapter");
        } else {
            String updatingString = context.getString(R.string.description_manga_last_chapter);
            statusDescription = updatingString + " " + manga.getChapterLength();
        }

        return statusDescription;
    }

    /**
     * Uppercases the first letter of each space-separated word and lowercases the rest. A space
     * follows every word, including the last, so "one PIECE" gives "One Piece ".
     */
    public static String getCapString(String originStr) {
        String[] words = originStr.split(" ");
        StringBuilder sb = new StringBuilder();
        for (String word : words) {
            sb.append(word.substring(0, 1).toUpperCase() + word.substring(1).toLowerCase());
            sb.append(" ");
        }
        return sb.toString();
    }

    public static void hideKeyboard(EditText v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the field's window token, so the keyboard is hidden for whichever window holds
            // this EditText.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public static String getValidTitleName(ChapterData chapterData) {
        return fromFloatToInt(chapterData.getNumber());
    }

    public static String fromFloatToInt(float originalNumber) {

        // Truncates toward zero to one decimal without rounding: 12.57 becomes 125 tenths and then
        // 12.5. A whole result such as 7.0 prints as "7".
        float newNumber = ((float) ((int) (originalNumber * 10))) / 10;
        // check integer or not
        if ((int) newNumber == newNumber) {
            return (int) newNumber + "";
        }
        return newNumber + "";
    }

    public static String getBigNumberFormat(long totalView) {
        // Inserts the default locale's grouping separator every three digits; in an English locale
        // 1234567 gives "1,234,567".
        DecimalFormat decimalFormat = new DecimalFormat("#,###");
        return decimalFormat.format(totalView);
    }

    public static String getListChapterName(List<ChapterData> listNewChapters) {
        // A null or empty list gives "". Otherwise each chapter adds one "- Chapter N" line ending
        // in a newline.
        if (listNewChapters != null && listNewChapters.size() > 0) {
            StringBuilder results = new StringBuilder();
            for (ChapterData chapterData : listNewChapters) {
                results.append("- Chapter ").append(getValidTitleName(chapterData)).append("\n");
            }
            return results.toString();
        }

        return "";
    }

    public static String getValidPage(int page) {
        // Left-pads with spaces to width 3, so 7 gives "  7" and 42 gives " 42". Values of 100 or
        // more are left unpadded.
        if (page < 10) {
            return "  " + page;
        } else if (page < 100) {
            return " " + page;
        }

        return page + "";
    }

    public static String getValidPercentage(int percentage) {
        // Same width-3 padding as getValidPage, with "%" appended after the number, so 5 gives "
        // 5%".
        if (percentage < 10) {
            return "  " + percentage + "%";
        } else if (percentage < 100) {
            return " " + percentage + "%";
        }

        return percentage + "%";
    }

    public static void setCursorDrawableColor(EditText editText, int color) {
        try {
            // Reads TextView's private cursor resource id and editor through reflection. It then
            // stores two SRC_IN-tinted copies of that drawable in the editor's cursor array.
            Field fCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            fCursorDrawableRes.setAccessible(true);
            int mCursorDrawableRes = fCursorDrawableRes.getInt(editText);
            Field fEditor = TextView.class.getDeclaredField("mEditor");
            fEditor.setAccessible(true);
            Object editor = fEditor.get(editText);
            Field fCursorDrawable = editor.getClass().getDeclaredField("mCursorDrawable");
            fCursorDrawable.setAccessible(true);
            Drawable[] drawables = new Drawable[2];
            drawables[0] = editText.getContext().getResources().getDrawable(mCursorDrawableRes);
            drawables[1] = editText.getContext().getResources().getDrawable(mCursorDrawableRes);
            drawables[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            drawables[1].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            fCursorDrawable.set(editor, drawables);
        } catch (Throwable ignored) {
        }
    }
}
