// Stand-in for the unpublished base library cn.app.library: current time and date formatting.
package cn.app.library.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static long getNowTimeMills() {
        return System.currentTimeMillis();
    }

    /** The date of the given time in seconds, as yyyy-MM-dd. */
    public static String getDateString(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(seconds * 1000));
    }
}
