// Stand-in for the unpublished base library cn.app.library: one line of text that rolls up to the adapter's next item
// every 3 seconds while running. A tap reports the index of the item shown.
package cn.app.library.widget.verticalRollingTextView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

public class VerticalRollingTextView extends TextSwitcher {

    public interface OnItemClickListener {
        void onItemClick(VerticalRollingTextView view, int index);
    }

    private static final long DELAY = 3000;
    private DataSetAdapter<?> mAdapter;
    private int mIndex;
    private boolean mRunning;
    private OnItemClickListener mListener;

    private final Runnable mRoll = new Runnable() {
        @Override
        public void run() {
            mIndex = (mIndex + 1) % mAdapter.getCount();
            setText(mAdapter.getText(mIndex));
            postDelayed(this, DELAY);
        }
    };

    public VerticalRollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView tv = new TextView(getContext());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv.setTextColor(0xff999999);
                tv.setSingleLine(true);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                return tv;
            }
        });
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && mAdapter != null && mAdapter.getCount() > 0) {
                    mListener.onItemClick(VerticalRollingTextView.this, mIndex);
                }
            }
        });
    }

    private static Animation slide(float fromY, float toY) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(400);
        return a;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setDataSetAdapter(DataSetAdapter<?> adapter) {
        stop();
        mAdapter = adapter;
        mIndex = 0;
        setCurrentText(adapter.getCount() > 0 ? adapter.getText(0) : null);
    }

    /** Starts rolling from the item shown; needs an adapter with items. */
    public void run() {
        removeCallbacks(mRoll);
        mRunning = mAdapter != null && mAdapter.getCount() > 0;
        if (mRunning) {
            postDelayed(mRoll, DELAY);
        }
    }

    public void stop() {
        removeCallbacks(mRoll);
        mRunning = false;
    }

    public boolean isRunning() {
        return mRunning;
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
