package app.account;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading into views.
 */
public class PictureUtils {

    /** Loads the image (a path or URL) unless the screen is already going away. */
    public static void loadImageIfActive(Activity activity, String path, ImageView view, int animation) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Glide.with(activity).load(path).transition(com.bumptech.glide.GenericTransitionOptions.with(animation)).into(view);
    }
}
