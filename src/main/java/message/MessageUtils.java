package message;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows short messages of the app as toasts; init gives it the application context.
 */
public class MessageUtils {

    private static final MessageUtils instance = new MessageUtils();
    private static Application application;

    public static MessageUtils getInstance() {
        return instance;
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(String message) {
        instance.setText(message);
    }

    /**
     * Shows the text on the main thread; nothing shows before init or for an empty text.
     */
    public void setText(String message) {
        if (application == null || message == null || message.isEmpty()) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(application, message, Toast.LENGTH_SHORT).show());
    }
}
