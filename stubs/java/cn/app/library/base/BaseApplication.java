// Stand-in for the unpublished base library cn.app.library: the application base; it hands its context to AppLibInitTools.
package cn.app.library.base;

import android.app.Application;
import android.content.Context;

import cn.app.library.utils.AppLibInitTools;

public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    public Context getContext() {
        return this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppLibInitTools.appContext = this;
    }
}
