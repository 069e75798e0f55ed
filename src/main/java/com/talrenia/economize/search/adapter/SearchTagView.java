package com.talrenia.economize.search.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.app.library.flexbox.widget.BaseTagView;

import com.talrenia.economize.search.entity.SearchTagEntity;

/**
 * Search tag showing the entity's keyword, or its name when the keyword is empty.
 */
public class SearchTagView extends BaseTagView<SearchTagEntity> {

    public SearchTagView(Context context) {
        super(context);
    }

    @Override
    public void setItem(SearchTagEntity item) {
        super.setItem(item);
        getTextView().setText(TextUtils.isEmpty(item.keyword) ? item.name : item.keyword);
    }
}
