package image.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Picture helpers for the pages' camera and gallery requests.
 */
public class BitmapUtils {

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The picture file as Base64 JPEG text, its width and height scaled to percent (1..100) of the
     * original; "" when the file cannot be decoded.
     */
    public static String fileToBase64Scaled(File file, int percent) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            return "";
        }
        int pct = Math.max(1, Math.min(100, percent));
        Bitmap scaled = bitmap;
        if (pct < 100) {
            int width = Math.max(1, bitmap.getWidth() * pct / 100);
            int height = Math.max(1, bitmap.getHeight() * pct / 100);
            scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * The rotation (0, 90, 180, 270) the picture's EXIF orientation asks for; 0 when unknown.
     */
    public static int getImageDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
