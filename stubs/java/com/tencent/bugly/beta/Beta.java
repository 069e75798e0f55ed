// Stand-in for Tencent Bugly's upgrade module Beta (not served): no upgrade service here; checkUpgrade finds none.
package com.tencent.bugly.beta;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class Beta {

    public static List<Class<? extends Activity>> canShowUpgradeActs = new ArrayList<>();

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
    }
}
