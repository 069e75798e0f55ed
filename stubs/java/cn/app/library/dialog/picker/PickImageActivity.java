// Stand-in for the unpublished base library cn.app.library: lets the user pick an image with the system's picker
// (ACTION_GET_CONTENT, image/*), crops its centre to the asked size when the option says so, writes it as a JPEG to
// the app's cache and finishes with RESULT_OK and the file's path under "file_path" (RESULT_CANCELED otherwise).
package cn.app.library.dialog.picker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PickImageActivity extends Activity {

    static final String EXTRA_OPTION = "pick_image_option";
    private static final int REQUEST_PICK = 1;

    private PickImageHelper.PickImageOption mOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOption = (PickImageHelper.PickImageOption) getIntent().getSerializableExtra(EXTRA_OPTION);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            CharSequence title = mOption.titleResId != 0 ? getText(mOption.titleResId) : null;
            startActivityForResult(Intent.createChooser(pick, title), REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String path = null;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                path = save(data.getData());
            } catch (IOException e) {
                path = null;
            }
        }
        if (path != null) {
            setResult(RESULT_OK, new Intent().putExtra("file_path", path));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private String save(Uri uri) throws IOException {
        int w = mOption.cropOutputImageWidth, h = mOption.cropOutputImageHeight;
        boolean crop = mOption.crop && w > 0 && h > 0;
        BitmapFactory.Options o = new BitmapFactory.Options();
        if (crop) {
            // Decode at no less than twice the asked size, to keep memory low for large photos.
            o.inJustDecodeBounds = true;
            decode(uri, o);
            o.inJustDecodeBounds = false;
            o.inSampleSize = 1;
            while (o.outWidth / (o.inSampleSize * 2) >= 2 * w && o.outHeight / (o.inSampleSize * 2) >= 2 * h) {
                o.inSampleSize *= 2;
            }
        }
        Bitmap bitmap = decode(uri, o);
        if (bitmap == null) {
            return null;
        }
        if (crop) {
            // The largest centred part with the asked aspect ratio, scaled to the asked size.
            int bw = bitmap.getWidth(), bh = bitmap.getHeight();
            int cw = Math.min(bw, bh * w / h), ch = Math.min(bh, bw * h / w);
            Bitmap part = Bitmap.createBitmap(bitmap, (bw - cw) / 2, (bh - ch) / 2, cw, ch);
            bitmap = Bitmap.createScaledBitmap(part, w, h, true);
        }
        File file = new File(getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options o) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in, null, o);
        } finally {
            in.close();
        }
    }
}
