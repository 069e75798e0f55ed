// Stand-in for the unpublished base library cn.app.library: the activity base. onCreate sets the layout, binds the views
// (ButterKnife) and runs setStatusBar, initVariable, initView, setListener, initData in that order.
package cn.app.library.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import cn.app.library.utils.ScreenUtil;
import cn.app.library.widget.toast.ToastUtil;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseAppCompatActivity extends RxAppCompatActivity {

    private ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        ButterKnife.bind(this);
        setStatusBar();
        initVariable();
        initView();
        setListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    protected abstract int getContentView();

    /** Id of a status-bar placeholder view in the layout, 0 for none. */
    protected int getStatusBarId() {
        return 0;
    }

    /** Colour resource for that placeholder, 0 for none. */
    protected int getStatusBarBgId() {
        return 0;
    }

    /** Sizes the placeholder view (if any) to the status bar and colours it. */
    protected void setStatusBar() {
        if (getStatusBarId() != 0) {
            View bar = findViewById(getStatusBarId());
            bar.getLayoutParams().height = ScreenUtil.getStatusHeight(this);
            if (getStatusBarBgId() != 0) {
                bar.setBackgroundColor(ContextCompat.getColor(this, getStatusBarBgId()));
            }
        }
    }

    protected void initVariable() {
    }

    protected void initView() {
    }

    protected void setListener() {
    }

    protected void initData() {
    }

    /** Runs the request on the io scheduler, delivers on the main thread and ends it with the given lifecycle. */
    public <T> ObservableTransformer transformer(LifecycleTransformer<T> lifecycle) {
        return schedule(lifecycle);
    }

    @SuppressWarnings("unchecked")
    static ObservableTransformer schedule(final LifecycleTransformer lifecycle) {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(lifecycle);
            }
        };
    }

    /** Shows a short toast; an empty message shows nothing. */
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(ToastUtil.ToastType type, String msg) {
        showToast(msg);
    }

    public void showCustomToast(String msg) {
        showToast(msg);
    }

    /** Shows a modal loading dialog; an empty message shows the default text. */
    public void showLoding(String msg) {
        if (isFinishing()) {
            return;
        }
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setCancelable(false);
        }
        loading.setMessage(TextUtils.isEmpty(msg) ? "加载中..." : msg);
        loading.show();
    }

    /** Safe to call any number of times, also while the activity is being destroyed. */
    public void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    public void goToActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void goToActivity(Class<?> cls, boolean finish) {
        goToActivity(cls);
        if (finish) {
            finish();
        }
    }
}
