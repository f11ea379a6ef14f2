// Stand-in for the simple-crop-image library's screen (eu.janmuller.android.simplecropimage.CropImage):
// shows the picture from the "image-path" extra; Save crops the largest centred part with the
// aspectX:aspectY ratio, writes it over "image-path", copies it to "image-path1" and returns that
// path as "image-path" (RESULT_OK); Cancel, or a failed write, returns RESULT_CANCELED.
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops the largest centred region with the aspectX:aspectY ratio, or the whole picture when
 * either is 0 or less, without letting the user choose it. The library's screen instead shows a
 * highlight box that the user drags and resizes before saving.
 */
public class CropImage extends Activity {
    /** output format */
    public Bitmap.CompressFormat c = Bitmap.CompressFormat.JPEG;
    /** where the crop is written first */
    public Uri d;
    public ContentResolver o;
    /** the copy the caller gets back ("image-path1") */
    public String q;
    /** the picture's path ("image-path") */
    public String w;
    private Bitmap bitmap;
    private int aspectX;
    private int aspectY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        o = getContentResolver();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            w = extras.getString("image-path");
            q = extras.getString("image-path1");
            aspectX = extras.getInt("aspectX");
            aspectY = extras.getInt("aspectY");
            if (w != null) {
                d = Uri.fromFile(new File(w));
                bitmap = BitmapFactory.decodeFile(w);
            }
        }
        if (bitmap == null) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(this);
        image.setImageBitmap(bitmap);
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        Button save = new Button(this);
        save.setText("Save");
        save.setOnClickListener(v -> onSaveClicked());
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(save, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        setContentView(root);
    }

    private void onSaveClicked() {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int cropW = width, cropH = height;
        if (aspectX > 0 && aspectY > 0) {
            if ((long) width * aspectY > (long) height * aspectX) cropW = height * aspectX / aspectY;
            else cropH = width * aspectY / aspectX;
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropW) / 2, (height - cropH) / 2, cropW, cropH);
        try {
            try (OutputStream out = o.openOutputStream(d)) {
                if (out != null) cropped.compress(c, 90, out);
            }
            try (InputStream in = o.openInputStream(Uri.fromFile(new File(w)));
                 OutputStream copy = new FileOutputStream(q)) {
                byte[] buf = new byte[1024];
                for (int len; (len = in.read(buf)) != -1; ) copy.write(buf, 0, len);
            }
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent result = new Intent(d.toString());
        result.putExtra("image-path", q);
        setResult(RESULT_OK, result);
        finish();
    }
}
