// Stand-in for the unpublished base library cn.app.library: the splash screen. After a short delay it routes a first run
// to toGuideActivity() and later runs to toMainActivity().
package cn.app.library.ui;

import android.os.Handler;

import cn.app.library.base.BaseAppCompatActivity;
import cn.app.library.utils.SPUtils;

public abstract class SplashActivity extends BaseAppCompatActivity {

    private final Handler handler = new Handler();
    private final Runnable route = new Runnable() {
        @Override
        public void run() {
            if (SPUtils.getBoolean(SplashActivity.this, GuideActivity.GUIDE_SEEN, false)) {
                toMainActivity();
            } else {
                toGuideActivity();
            }
        }
    };

    public abstract void toMainActivity();

    public abstract void toGuideActivity();

    public abstract void toAdActivity();

    public abstract void toLoginActivity();

    @Override
    protected void initData() {
        super.initData();
        handler.postDelayed(route, 1500);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(route);
        super.onDestroy();
    }
}
