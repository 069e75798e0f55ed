// Stand-in for the unpublished base library cn.app.library: views and paging shared by the list activity and fragment.
package cn.app.library.base;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

class ListViews {

    /** Load-more listener that ignores taps on the footer. */
    abstract static class More implements RecyclerArrayAdapter.OnMoreListener {
        @Override
        public void onMoreClick() {
        }
    }

    static View moreView(Context context) {
        return text(context, "正在加载...");
    }

    static View emptyView(Context context, String text) {
        return text(context, text);
    }

    private static TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.GRAY);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    @SuppressWarnings("unchecked")
    static void fill(RecyclerArrayAdapter adapter, int page, List list, int pageSize) {
        if (page == 1) {
            adapter.clear();
        }
        if (list != null) {
            adapter.addAll(list);
        }
        if (list == null || list.size() < pageSize) {
            adapter.stopMore();
        }
    }
}
