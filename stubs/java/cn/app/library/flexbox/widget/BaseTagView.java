// Stand-in for the unpublished base library cn.app.library: one tag of a TagFlowLayout, a TextView in a frame, drawn
// with the default or the selected background and text colour.
package cn.app.library.flexbox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BaseTagView<T> extends FrameLayout {

    private final TextView mTextView;
    private T mItem;
    private boolean mChecked;
    private int mDefaultDrawable, mSelectDrawable, mDefaultTextColor, mSelectTextColor;

    public BaseTagView(Context context) {
        this(context, null);
    }

    public BaseTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextView = new TextView(context);
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getTextView() {
        return mTextView;
    }

    public T getItem() {
        return mItem;
    }

    /** Keeps the item and shows its toString(); subclasses show what they like. */
    public void setItem(T item) {
        mItem = item;
        mTextView.setText(String.valueOf(item));
    }

    public void setItemDefaultDrawable(int resId) {
        mDefaultDrawable = resId;
        refresh();
    }

    public void setItemSelectDrawable(int resId) {
        mSelectDrawable = resId;
        refresh();
    }

    public void setItemDefaultTextColor(int color) {
        mDefaultTextColor = color;
        refresh();
    }

    public void setItemSelectTextColor(int color) {
        mSelectTextColor = color;
        refresh();
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        refresh();
    }

    private void refresh() {
        setBackgroundResource(mChecked ? mSelectDrawable : mDefaultDrawable);
        mTextView.setTextColor(mChecked ? mSelectTextColor : mDefaultTextColor);
    }
}
