// Stand-in for the unpublished base library cn.app.library: an on/off switch. Only a change made by the user (tap or
// drag) tells the listener; setChecked from code does not.
package cn.app.library.widget;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SwitchButton extends SwitchCompat {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private OnCheckedChangeListener mListener;
    private boolean mByUser;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void toggle() {
        mByUser = true;
        try {
            super.toggle();
        } finally {
            mByUser = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mByUser = true;
        try {
            return super.onTouchEvent(ev);
        } finally {
            mByUser = false;
        }
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (changed && mByUser && mListener != null) {
            mListener.onCheckedChanged(this, checked);
        }
    }
}
