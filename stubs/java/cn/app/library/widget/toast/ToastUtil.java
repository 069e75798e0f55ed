// Stand-in for the unpublished base library cn.app.library: short toasts on the application context, shown on the
// main thread (posted there from other threads).
package cn.app.library.widget.toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.app.library.utils.AppLibInitTools;

public class ToastUtil {

    public enum ToastType {
        INFO, ERROR
    }

    public static void show(final String msg) {
        Runnable toast = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppLibInitTools.appContext, msg, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }

    public static void info(String msg) {
        show(msg);
    }
}
