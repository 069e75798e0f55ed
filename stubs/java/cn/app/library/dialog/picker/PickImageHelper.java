// Stand-in for the unpublished base library cn.app.library: starts PickImageActivity, which returns the picked
// image's file path under "file_path" to the caller's onActivityResult.
package cn.app.library.dialog.picker;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

public class PickImageHelper {

    public static class PickImageOption implements Serializable {
        /** The picker's title (a string resource), 0 for none. */
        public int titleResId;
        /** Crop the picked image to cropOutputImageWidth x cropOutputImageHeight. */
        public boolean crop;
        /** One image is picked either way. */
        public boolean multiSelect;
        public int cropOutputImageWidth;
        public int cropOutputImageHeight;
    }

    public static void pickImage(Activity activity, int requestCode, PickImageOption option) {
        Intent intent = new Intent(activity, PickImageActivity.class);
        intent.putExtra(PickImageActivity.EXTRA_OPTION, option);
        activity.startActivityForResult(intent, requestCode);
    }
}
