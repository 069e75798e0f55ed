// Stand-in for the unpublished base library cn.app.library: a title bar with a back area on the left, the title in
// the middle and a right area. XML: app:barTitle, app:barTitleColor, app:barLeftIcon (a "‹" is shown without it).
package cn.app.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.app.library.R;
import cn.app.library.utils.ScreenUtil;

public class CustomTitlebar extends FrameLayout {

    public interface TitleBarOnClickListener {
        void onClickTitleLeft();

        void onClickTitleRight();
    }

    /** Does nothing on either side; callers override the side they need. */
    public static class SimpleOnClickListener implements TitleBarOnClickListener {
        @Override
        public void onClickTitleLeft() {
        }

        @Override
        public void onClickTitleRight() {
        }
    }

    private final TextView mTitle;
    private TitleBarOnClickListener mListener;

    public CustomTitlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.lib_CustomTitlebar);
        int color = a.getColor(R.styleable.lib_CustomTitlebar_barTitleColor, 0xff333333);
        int icon = a.getResourceId(R.styleable.lib_CustomTitlebar_barLeftIcon, 0);
        String title = a.getString(R.styleable.lib_CustomTitlebar_barTitle);
        a.recycle();
        setMinimumHeight(ScreenUtil.dip2px(context, 48));
        int pad = ScreenUtil.dip2px(context, 12);

        View left;
        if (icon != 0) {
            ImageView iv = new ImageView(context);
            iv.setImageResource(icon);
            left = iv;
        } else {
            TextView tv = new TextView(context);
            tv.setText("‹");
            tv.setTextColor(color);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            tv.setGravity(Gravity.CENTER);
            left = tv;
        }
        left.setPadding(pad, 0, pad, 0);
        left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickTitleLeft();
                }
            }
        });
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.LEFT));

        mTitle = new TextView(context);
        mTitle.setTextColor(color);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setSingleLine(true);
        mTitle.setText(title);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        View right = new View(context);
        right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickTitleRight();
                }
            }
        });
        addView(right, new LayoutParams(ScreenUtil.dip2px(context, 48), LayoutParams.MATCH_PARENT, Gravity.RIGHT));
    }

    public void setTitleBarOnClickListener(TitleBarOnClickListener listener) {
        mListener = listener;
    }

    public void setTilte(String title) {
        mTitle.setText(title);
    }
}
