package app.account;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Offline text cache of server answers, one file per key (usually the request URL) in the app's
 * cache folder. initCache must run first.
 */
public class ImageCache {

    private static File cacheDir;

    public static void initCache(Context context) {
        cacheDir = new File(context.getCacheDir(), "text_cache");
        cacheDir.mkdirs();
    }

    private static File fileFor(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b));
            }
            return new File(cacheDir, name.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean hasCache(String key) {
        return cacheDir != null && fileFor(key).exists();
    }

    public static void cacheString(String key, String value) {
        if (cacheDir == null || value == null) {
            return;
        }
        try {
            Files.write(fileFor(key).toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void cacheStringAsync(String key, String value) {
        Schedulers.io().scheduleDirect(() -> cacheString(key, value));
    }

    /**
     * Returns the cached text, or null when the key has none.
     */
    public static String getCachedString(String key) {
        if (!hasCache(key)) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(fileFor(key).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Emits the cached text on an io thread, or completes empty when the key has none.
     */
    public static Observable<String> getTextObservable(String key) {
        return Observable.fromCallable(() -> {
            String text = getCachedString(key);
            return text == null ? "" : text;
        }).filter(text -> !text.isEmpty()).subscribeOn(Schedulers.io());
    }
}
