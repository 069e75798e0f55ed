// Stand-in for the unpublished base library cn.app.library: holds the application context (set by BaseApplication).
package cn.app.library.utils;

import android.content.Context;

public class AppLibInitTools {

    public static Context appContext;
}
