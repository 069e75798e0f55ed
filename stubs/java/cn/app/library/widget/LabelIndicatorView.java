// Stand-in for the unpublished base library cn.app.library: a settings row with a label on the left, a tip text on
// the right and an arrow. XML: app:labelText, app:tipText (and app:labelIcon, see IconLabelIndicatorView).
package cn.app.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.app.library.R;
import cn.app.library.utils.ScreenUtil;

public class LabelIndicatorView extends LinearLayout {

    private final TextView mLabel;
    private final TextView mTip;
    /** The app:labelIcon resource, or 0. */
    protected final int mIcon;

    public LabelIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.lib_LabelIndicatorView);
        String label = a.getString(R.styleable.lib_LabelIndicatorView_labelText);
        String tip = a.getString(R.styleable.lib_LabelIndicatorView_tipText);
        mIcon = a.getResourceId(R.styleable.lib_LabelIndicatorView_labelIcon, 0);
        a.recycle();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(ScreenUtil.dip2px(context, 48));
        int pad = ScreenUtil.dip2px(context, 15);
        setPadding(pad, 0, pad, 0);

        mLabel = text(context, label, 0xff333333);
        addView(mLabel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTip = text(context, tip, 0xff999999);
        addView(mTip);
        addView(text(context, " ›", 0xff999999));
    }

    private static TextView text(Context context, String s, int color) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return tv;
    }

    public void setLabelText(String text) {
        mLabel.setText(text);
    }

    public void setTipText(CharSequence text) {
        mTip.setText(text);
    }
}
