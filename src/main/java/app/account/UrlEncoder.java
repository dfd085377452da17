package app.account;

import android.net.Uri;

/**
 * Escapes (UTF-8, %XX) only what a URL may not hold, e.g. spaces and Chinese text; a link stays a
 * loadable link, and its text can also serve as a storage key.
 */
public class UrlEncoder {

    public static String encode(String text) {
        return Uri.encode(text == null ? "" : text, ":/?#[]@!$&'()*+,;=%");
    }
}
