// Stand-in for the unpublished base library cn.app.library: app version, name and cache size.
package cn.app.library.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Locale;

public class AppUtils {

    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getAppCode(Context context) {
        return info(context).versionCode;
    }

    public static String getAppVersionName(Context context) {
        return info(context).versionName;
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** Size of the internal and external cache dirs: "0 KB" when empty, else e.g. "12.50 KB" or "3.20 MB". */
    public static String getTotalCacheSize(Context context) {
        long size = FileUtils.size(context.getCacheDir()) + FileUtils.size(context.getExternalCacheDir());
        if (size == 0) {
            return "0 KB";
        }
        double kb = size / 1024.0;
        return kb < 1024 ? String.format(Locale.US, "%.2f KB", kb) : String.format(Locale.US, "%.2f MB", kb / 1024);
    }
}
