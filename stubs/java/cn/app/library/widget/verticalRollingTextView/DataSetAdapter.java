// Stand-in for the unpublished base library cn.app.library: the items a VerticalRollingTextView rolls through.
package cn.app.library.widget.verticalRollingTextView;

import java.util.List;

public abstract class DataSetAdapter<T> {

    private final List<T> mData;

    public DataSetAdapter(List<T> data) {
        mData = data;
    }

    /** The text shown for item. */
    protected abstract String text(T item);

    int getCount() {
        return mData == null ? 0 : mData.size();
    }

    String getText(int index) {
        return text(mData.get(index));
    }
}
