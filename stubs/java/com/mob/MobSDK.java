// Stand-in for MobSDK (not served): keeps the context it is initialised with.
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;

    public static void init(Context context, String appKey, String appSecret) {
        MobSDK.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
