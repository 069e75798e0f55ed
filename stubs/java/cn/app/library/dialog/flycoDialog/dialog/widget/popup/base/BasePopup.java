// Stand-in for the unpublished base library cn.app.library: a popup, shown as a Dialog window of the screen's width
// just under its anchor view (Gravity.BOTTOM, the one placement the app uses), moved by offset (dp). The subclass
// builds its view in onCreatePopupView (from this constructor) and fills it in setUiBeforShow (before every show).
// showAnim/dismissAnim play on the view; dimEnabled(false) leaves the screen behind undimmed; a touch outside closes it.
package cn.app.library.dialog.flycoDialog.dialog.widget.popup.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.app.library.dialog.flycoDialog.animation.BaseAnimatorSet;

@SuppressWarnings("unchecked")
public abstract class BasePopup<T extends BasePopup<T>> extends Dialog {

    protected Context mContext;
    private final View mContentView;
    private View mAnchor;
    private float mOffsetX, mOffsetY;
    private BaseAnimatorSet mShowAnim, mDismissAnim;
    private boolean mDimEnabled = true;
    private boolean mDismissing;

    public BasePopup(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        mContentView = onCreatePopupView();
        setContentView(mContentView);
    }

    public abstract View onCreatePopupView();

    public abstract void setUiBeforShow();

    public T anchorView(View anchor) {
        mAnchor = anchor;
        return (T) this;
    }

    /** The popup is always placed under the anchor, the Gravity.BOTTOM that the app passes. */
    public T gravity(int gravity) {
        return (T) this;
    }

    public T offset(float x, float y) {
        mOffsetX = x;
        mOffsetY = y;
        return (T) this;
    }

    public T showAnim(BaseAnimatorSet anim) {
        mShowAnim = anim;
        return (T) this;
    }

    public T dismissAnim(BaseAnimatorSet anim) {
        mDismissAnim = anim;
        return (T) this;
    }

    public T dimEnabled(boolean dimEnabled) {
        mDimEnabled = dimEnabled;
        return (T) this;
    }

    @Override
    public void show() {
        setUiBeforShow();
        float density = mContext.getResources().getDisplayMetrics().density;
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        if (!mDimEnabled) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.x = (int) (mOffsetX * density);
        lp.y = (int) (mOffsetY * density);
        if (mAnchor != null) {
            int[] location = new int[2];
            mAnchor.getLocationOnScreen(location);
            lp.y += location[1] + mAnchor.getHeight();
        }
        window.setAttributes(lp);
        mContentView.setTranslationY(0);
        super.show();
        if (mShowAnim != null) {
            mShowAnim.create(mContentView).start();
        }
    }

    @Override
    public void dismiss() {
        if (mDismissAnim == null || !isShowing()) {
            super.dismiss();
            return;
        }
        if (mDismissing) {
            return;
        }
        mDismissing = true;
        Animator animator = mDismissAnim.create(mContentView);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mDismissing = false;
                BasePopup.super.dismiss();
            }
        });
        animator.start();
    }
}
