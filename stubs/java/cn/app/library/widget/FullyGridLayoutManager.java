// Stand-in for the unpublished base library cn.app.library: a grid for a list nested in another scrolling view. It
// measures to its whole content (wrap_content) and leaves vertical scrolling to the outer view.
package cn.app.library.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
