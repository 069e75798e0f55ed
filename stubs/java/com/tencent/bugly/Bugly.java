// Stand-in for Tencent Bugly (not served): no crash reporting here; init does nothing.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static void init(Context context, String appId, boolean isDebug) {
    }
}
