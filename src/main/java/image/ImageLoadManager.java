package image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The app's image loads (Glide) as a whole: paused while a list is flung, resumed when it stops.
 */
public class ImageLoadManager {

    private static volatile ImageLoadManager instance;

    private final RequestManager requestManager;

    private ImageLoadManager(Context context) {
        requestManager = Glide.with(context.getApplicationContext());
    }

    public static ImageLoadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageLoadManager.class) {
                if (instance == null) {
                    instance = new ImageLoadManager(context);
                }
            }
        }
        return instance;
    }

    /** Stops starting image loads; those running go on. */
    public void pauseRequests() {
        requestManager.pauseRequests();
    }

    /** Starts the loads held back by pauseRequests. */
    public void resumeRequests() {
        requestManager.resumeRequests();
    }
}
