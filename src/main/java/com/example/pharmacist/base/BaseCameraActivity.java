/*
 * Lets a subclass get one photo in two steps. showCameraPopwindow stores the crop choice and
 * starts either the camera or the content picker with its own request code. onActivityResult turns
 * whichever result came back into a Bitmap, optionally cuts out a centred square, writes it twice
 * as JPEG and passes both paths on. isCrop and popupWindow are fields shared by both steps, so the
 * crop choice from the latest popup governs the next result. The base onPhotoPickComplete only
 * closes the popup.
 */
package com.example.pharmacist.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.pharmacist.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A screen that takes photos: a popup offers the camera or the album, and each photo taken or
 * picked is saved in the cache dir, with a smaller copy, and handed to onPhotoPickComplete.
 */
public class BaseCameraActivity extends BaseActivity {

    /**
     * Request codes let onActivityResult tell the two result shapes apart: a Bitmap in the "data"
     * extra for the camera, or a content Uri in getData for the album.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;

    private PopupWindow popupWindow;
    private boolean isCrop;

    public void showCameraPopwindow(View parent, boolean isCrop) {
        this.isCrop = isCrop;
        View view = LayoutInflater.from(this).inflate(R.layout.pop_camera, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // With no EXTRA_OUTPUT the camera app returns only a small thumbnail Bitmap in the "data"
        // extra, which is what onActivityResult reads.
        view.findViewById(R.id.tv_camera).setOnClickListener(v ->
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA));
        view.findViewById(R.id.tv_album).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
                        REQUEST_ALBUM));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> popupWindow.dismiss());
        // parent only supplies the window to attach to; the popup spans its width at the bottom.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no Intent, returns before onPhotoPickComplete, so the
        // popup stays open for another try.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        try {
            Bitmap bitmap;
            if (requestCode == REQUEST_CAMERA) {
                bitmap = data.getParcelableExtra("data");
            } else if (requestCode == REQUEST_ALBUM) {
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } else {
                return;
            }
            if (isCrop) {
                // Example: a 60x40 picture gives size 40 and a 40x40 cut starting at x = (60-40)/2
                // = 10, y = 0.
                int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
                bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2,
                        (bitmap.getHeight() - size) / 2, size, size);
            }
            // Both files come from the same, possibly cropped, bitmap at quality 100 and 40;
            // createTempFile picks a new name each time, so later picks never overwrite earlier
            // files.
            File url = save(bitmap, "photo", 100);
            File compress = save(bitmap, "compress", 40);
            onPhotoPickComplete(url.getPath(), compress.getPath());
        } catch (IOException e) {
            Log.e("BaseCameraActivity", "photo not saved", e);
        }
    }

    /**
     * Closing the stream in try-with-resources before returning means the caller gets a fully
     * written file.
     */
    private File save(Bitmap bitmap, String prefix, int quality) throws IOException {
        File file = File.createTempFile(prefix, ".jpg", getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return file;
    }

    public void onPhotoPickComplete(String url, String compress) {
        // The guard covers a result delivered when this instance never showed the popup.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
