// Stand-in for the unpublished base library cn.app.library: the guide screen. It puts a pager of the images from
// getArraysImg() (in list order) into the layout's root and marks the guide as seen.
package cn.app.library.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import cn.app.library.base.BaseAppCompatActivity;
import cn.app.library.utils.SPUtils;
import cn.app.library.widget.viwepagerbanner.ViewListPagerAdapter;

public abstract class GuideActivity extends BaseAppCompatActivity {

    /** Preference key: true once the guide has been shown. */
    static final String GUIDE_SEEN = "lib_guide_seen";

    protected Banner bgaBanner;

    public abstract void toMainActivity();

    /** Hook for styling the enter button. */
    public abstract void setBtnEnterAttr();

    /** Drawable ids (Integer), one page each. */
    public abstract ArrayList getArraysImg();

    @Override
    protected void initView() {
        super.initView();
        bgaBanner = new Banner(this, getArraysImg());
        ((ViewGroup) findViewById(android.R.id.content)).addView(bgaBanner);
        setBtnEnterAttr();
        SPUtils.put(this, GUIDE_SEEN, true);
    }

    /** A pager of full-screen images. */
    public static class Banner extends ViewPager {

        private final List<ImageView> views = new ArrayList<>();

        public Banner(Context context, List<?> drawableIds) {
            super(context);
            for (Object id : drawableIds) {
                ImageView view = new ImageView(context);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setImageResource((Integer) id);
                views.add(view);
            }
            setAdapter(new ViewListPagerAdapter(views));
        }

        public int getItemCount() {
            return views.size();
        }

        public ImageView getItemImageView(int position) {
            return position >= 0 && position < views.size() ? views.get(position) : null;
        }
    }
}
