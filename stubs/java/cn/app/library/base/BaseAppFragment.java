// Stand-in for the unpublished base library cn.app.library: the fragment base. It inflates getContainerId(), binds the
// views (ButterKnife), runs initVariable, initView, setListener, initData, and reports onVisible/onInVisible whenever
// it is shown or hidden: as a pager page (setUserVisibleHint) or by show/hide (onHiddenChanged), the first show included.
package cn.app.library.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxFragment;

import butterknife.ButterKnife;
import cn.app.library.dialog.flycoDialog.dialog.listener.OnBtnClickL;
import cn.app.library.dialog.flycoDialog.dialog.widget.MaterialDialog;
import io.reactivex.ObservableTransformer;

public abstract class BaseAppFragment extends RxFragment {

    private boolean viewReady;
    private ProgressDialog loading;

    protected abstract int getContainerId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContainerId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initVariable();
        initView();
        setListener();
        initData();
        viewReady = true;
        if (getUserVisibleHint() && !isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onDestroyView() {
        viewReady = false;
        hideLoading();
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        changeVisible(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeVisible(!hidden);
    }

    private void changeVisible(boolean visible) {
        if (!viewReady) {
            return;
        }
        if (visible) {
            onVisible();
        } else {
            onInVisible();
        }
    }

    protected void onVisible() {
    }

    protected void onInVisible() {
    }

    protected void initVariable() {
    }

    protected void initView() {
    }

    protected void setListener() {
    }

    protected void initData() {
    }

    public <T> ObservableTransformer transformer(LifecycleTransformer<T> lifecycle) {
        return BaseAppCompatActivity.schedule(lifecycle);
    }

    public Activity getHoldingActivity() {
        return getActivity();
    }

    public void showToast(String msg) {
        if (getActivity() != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void goToActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void showLoading() {
        if (getActivity() == null) {
            return;
        }
        if (loading == null) {
            loading = new ProgressDialog(getActivity());
            loading.setCancelable(false);
            loading.setMessage("加载中...");
        }
        loading.show();
    }

    /** Safe to call any number of times, also while the fragment is being torn down. */
    public void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    /** Shows the dialog with the content and two buttons; both buttons call the listener. */
    public void showDialog(MaterialDialog dialog, String content, String leftBtnText, String rightBtnText, OnBtnClickL listener) {
        dialog.content(content);
        dialog.btnText(leftBtnText, rightBtnText);
        dialog.setOnBtnClickL(listener, listener);
        dialog.show();
    }
}
