// Stand-in for the unpublished base library cn.app.library: a vertical list nested in another scrolling view. It
// measures to its whole content and leaves scrolling to the outer view. The int argument is not an orientation (the
// app passes 2), so it is not used: the list is always vertical.
package cn.app.library.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context, int unused) {
        super(context, VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
