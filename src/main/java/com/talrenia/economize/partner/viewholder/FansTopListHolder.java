package com.talrenia.economize.partner.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.app.library.widget.glideimageview.GlideImageLoader;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.talrenia.economize.R;
import com.talrenia.economize.partner.entity.PartnerFansItemEntity;

/**
 * 粉丝排行列表
 */

public class FansTopListHolder extends BaseViewHolder<PartnerFansItemEntity> {
    @Bind(R.id.iv_header)
    ImageView iv_header;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.tv_top_num)
    TextView tv_top_num;

    public FansTopListHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void setData(PartnerFansItemEntity item) {
        super.setData(item);
        GlideImageLoader.create(iv_header).loadCircleImage(item.header, R.drawable.icon_header);
        // Uses the same money format as FansListHolder, e.g. 10 shows "10.0元".
        tv_money.setText(item.money + "元");
        tv_name.setText(item.nickname);
        // The rank is the adapter position plus one followed by a period, e.g. position 0 shows "1.".
        // It follows the row's place in the list, not a field of the item.
        tv_top_num.setText(getAdapterPosition() + 1 + ".");
    }
}
