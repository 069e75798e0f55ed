// Stand-in for the unpublished base library cn.app.library: makes a TagFlowLayout's tags from a list. Items that
// checkIsItemNull rejects, and items equal (checkIsItemSame) to one already shown, get no tag. A tap selects that tag
// alone and reports it to the listener.
package cn.app.library.flexbox.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.app.library.flexbox.interfaces.OnFlexboxSubscribeListener;
import cn.app.library.flexbox.widget.BaseTagView;

@SuppressWarnings("unchecked")
public abstract class TagAdapter<V extends BaseTagView<T>, T> {

    private final Context mContext;
    private final List<T> mData;
    private final List<V> mViews = new ArrayList<>();
    private OnFlexboxSubscribeListener<T> mListener;
    protected int itemDefaultDrawable;
    protected int itemSelectDrawable;
    protected int itemDefaultTextColor;
    protected int itemSelectTextColor;

    public TagAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    protected abstract boolean checkIsItemSame(V view, T item);

    protected abstract boolean checkIsItemNull(T item);

    protected abstract BaseTagView<T> addTag(T item);

    public Context getContext() {
        return mContext;
    }

    public void setOnSubscribeListener(OnFlexboxSubscribeListener<T> listener) {
        mListener = listener;
    }

    /** Called by TagFlowLayout: the tags' looks from its XML attributes. */
    public void setItemStyle(int defaultDrawable, int selectDrawable, int defaultTextColor, int selectTextColor) {
        itemDefaultDrawable = defaultDrawable;
        itemSelectDrawable = selectDrawable;
        itemDefaultTextColor = defaultTextColor;
        itemSelectTextColor = selectTextColor;
    }

    /** Called by TagFlowLayout: replaces the children of parent with one tag per item. */
    public void addTags(ViewGroup parent) {
        parent.removeAllViews();
        mViews.clear();
        if (mData == null) {
            return;
        }
        for (T item : mData) {
            if (checkIsItemNull(item) || shown(item)) {
                continue;
            }
            final V view = (V) addTag(item);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (V other : mViews) {
                        other.setChecked(other == view);
                    }
                    if (mListener != null) {
                        mListener.onSubscribe(Collections.singletonList(view.getItem()));
                    }
                }
            });
            mViews.add(view);
            parent.addView(view);
        }
    }

    private boolean shown(T item) {
        for (V view : mViews) {
            if (checkIsItemSame(view, item)) {
                return true;
            }
        }
        return false;
    }
}
