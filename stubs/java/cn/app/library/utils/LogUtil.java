// Stand-in for the unpublished base library cn.app.library: switchable info logging.
package cn.app.library.utils;

import android.util.Log;

public class LogUtil {

    private static boolean enabled;

    public static void setLogEnable(boolean enable) {
        enabled = enable;
    }

    public static void logInfo(String tag, String msg) {
        if (enabled) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
