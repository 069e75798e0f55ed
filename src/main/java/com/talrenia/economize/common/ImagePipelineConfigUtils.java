package com.talrenia.economize.common;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

/**
 * Fresco pipeline config for long detail images: RGB_565, downsampling, and a bitmap memory
 * cache of a quarter of the heap.
 */
public class ImagePipelineConfigUtils {

    /**
     * Builds the config only; it takes effect when passed to Fresco.initialize.
     */
    public static ImagePipelineConfig getDefaultImagePipelineConfig(Context context) {
        final int cacheSize = (int) Math.min(Runtime.getRuntime().maxMemory() / 4, Integer.MAX_VALUE);
        final MemoryCacheParams params = new MemoryCacheParams(cacheSize, Integer.MAX_VALUE, cacheSize, Integer.MAX_VALUE, Integer.MAX_VALUE);
        return ImagePipelineConfig.newBuilder(context)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setDownsampleEnabled(true)
                .setBitmapMemoryCacheParamsSupplier(new Supplier<MemoryCacheParams>() {
                    @Override
                    public MemoryCacheParams get() {
                        return params;
                    }
                })
                .build();
    }
}
