/*
 * Writes a bitmap as a PNG into the device gallery through MediaStore, on its own thread, using
 * one shared instance.
 */
package image.util;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.OutputStream;

import app.util.Logger;

/**
 * Writes pictures into the device gallery (Pictures/iCity) through MediaStore.
 */
public class CameraSaver {
    public static final String TAG = "CameraSaver";
    private static final CameraSaver INSTANCE = new CameraSaver();

    public static CameraSaver getInstance() {
        return INSTANCE;
    }

    /**
     * Saves bitmap as a PNG on a worker thread; callback.onSaved runs on that thread once written.
     * A null bitmap or a failed write saves nothing and does not call back.
     */
    public void saveQrCodeToGallery(Activity activity, Bitmap bitmap, ImageSaveCallback callback) {
        if (activity == null || bitmap == null) {
            return;
        }
        new Thread(() -> {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "icity_" + System.currentTimeMillis() + ".png");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // The file lands under Pictures/iCity, named after the current time in milliseconds.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/iCity");
            Uri uri = null;
            boolean written = false;
            try {
                // insert creates the gallery entry before any bytes are written. A null uri means
                // nothing was created, so nothing needs removing.
                uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return;
                }
                try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
                    // A missing stream or a failed compress returns with written still false, so
                    // the finally block deletes the entry.
                    if (out == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                        return;
                    }
                }
                // This is set only after try-with-resources has closed the stream, so an error on
                // close also leaves the entry unwritten.
                written = true;
                if (callback != null) {
                    callback.onSaved();
                }
            } catch (Exception e) {
                Logger.error(TAG, "saveQrCodeToGallery: ", e);
            } finally {
                // This removes the inserted entry whenever the PNG was not fully written,
                // including after an exception.
                if (uri != null && !written) {
                    activity.getContentResolver().delete(uri, null, null);
                }
            }
        }).start();
    }
}
