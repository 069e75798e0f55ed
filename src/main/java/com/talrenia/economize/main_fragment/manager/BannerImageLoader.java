/*
 * Banner image loader that casts each path to a String URL and loads it with Glide, passing
 * load_default as the default image.
 */
package com.talrenia.economize.main_fragment.manager;

import android.content.Context;
import android.widget.ImageView;

import cn.app.library.widget.glideimageview.GlideImageLoader;
import cn.app.library.widget.viwepagerbanner.loader.ImageLoader;

import com.talrenia.economize.R;

/**
 * Loads one banner image; path is the image URL string.
 */
public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path must be a String; any other type fails the cast.
        GlideImageLoader.create(imageView).loadImage((String) path, R.drawable.load_default);
    }
}
