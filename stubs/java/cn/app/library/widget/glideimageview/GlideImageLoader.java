// Stand-in for the unpublished base library cn.app.library: loads a URL into an ImageView with Glide, showing the
// placeholder while loading and in place of a missing (null or "") or failed image.
package cn.app.library.widget.glideimageview;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideImageLoader {

    private final ImageView mImageView;

    private GlideImageLoader(ImageView imageView) {
        mImageView = imageView;
    }

    public static GlideImageLoader create(ImageView imageView) {
        return new GlideImageLoader(imageView);
    }

    public void loadImage(String url, int placeholderResId) {
        load(url, new RequestOptions(), placeholderResId);
    }

    public void loadCircleImage(String url, int placeholderResId) {
        load(url, RequestOptions.circleCropTransform(), placeholderResId);
    }

    private void load(String url, RequestOptions options, int placeholderResId) {
        Glide.with(mImageView).load(url)
                .apply(options.placeholder(placeholderResId).error(placeholderResId).fallback(placeholderResId))
                .into(mImageView);
    }
}
