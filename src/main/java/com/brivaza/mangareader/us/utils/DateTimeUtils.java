package com.brivaza.mangareader.us.utils;

import android.content.Context;
import android.text.format.DateUtils;

import com.brivaza.mangareader.us.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * All times are Unix times in seconds, as stored in the database.
 */
public class DateTimeUtils {

    public static long getCurrentDateTimeUnix() {
        return System.currentTimeMillis() / 1000;
    }

    public static String fromTimeUnixToDateString(long time) {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date(time * 1000));
    }

    /**
     * Relative wording such as "5 minutes ago"; under a minute gives "just now".
     */
    public static String fromTimeUnixToDescriptionDate(Context context, long time) {
        long now = System.currentTimeMillis();
        if (now - time * 1000 < DateUtils.MINUTE_IN_MILLIS) {
            return context.getString(R.string.date_just_now);
        }
        return DateUtils.getRelativeTimeSpanString(time * 1000, now, DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
