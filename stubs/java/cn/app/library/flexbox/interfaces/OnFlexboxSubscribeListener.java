// Stand-in for the unpublished base library cn.app.library: reports the selected tags of a TagFlowLayout.
package cn.app.library.flexbox.interfaces;

import java.util.List;

public interface OnFlexboxSubscribeListener<T> {
    void onSubscribe(List<T> selectedItems);
}
