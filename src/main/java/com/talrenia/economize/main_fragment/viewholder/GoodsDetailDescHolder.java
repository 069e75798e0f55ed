/*
 * Binds one image URL to a SimpleDraweeView through a Fresco controller, then resizes the view
 * from the decoded image's size in onFinalImageSet.
 */
package com.talrenia.economize.main_fragment.viewholder;

import android.graphics.drawable.Animatable;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.talrenia.economize.R;

/**
 * One description image at full width. Once the image is known its height follows its aspect
 * ratio, so long images are shown whole.
 */
public class GoodsDetailDescHolder extends BaseViewHolder<String> {
    public SimpleDraweeView iv_mag;

    public GoodsDetailDescHolder(View itemView) {
        super(itemView);
        iv_mag = itemView.findViewById(R.id.iv_mag);
    }

    @Override
    public void setData(String url) {
        super.setData(url);
        // setOldController lets Fresco reuse the previous controller when the holder is recycled.
        iv_mag.setController(Fresco.newDraweeControllerBuilder()
                .setUri(url)
                .setOldController(iv_mag.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        // An image 750 wide and 3000 tall gives a ratio of 0.25, so a view 360
                        // wide becomes 1440 tall. A zero height is skipped so no infinite ratio is
                        // set.
                        if (imageInfo != null && imageInfo.getHeight() > 0) {
                            iv_mag.setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
                        }
                    }
                })
                .build());
    }
}
