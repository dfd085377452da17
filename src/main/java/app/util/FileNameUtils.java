package app.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * File names from URLs, and whole files as text.
 */
public class FileNameUtils {

    /** The last path segment of a URL without its query, with unsafe characters replaced. */
    public static String toFileName(String url) {
        if (url == null) {
            return "";
        }
        String name = url;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        return name.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    /** The URL's file name without its extension. */
    public static String fromUrl(String url) {
        String name = toFileName(url);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** The file's text, or "" when it cannot be read. */
    public static String readFile(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return readStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Base64 of the text's UTF-8 bytes, on one line. */
    public static String encode(String text) {
        return Base64.encodeToString((text == null ? "" : text).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The bytes of a Base64 text (the reverse of encode). */
    public static byte[] decode(String text) {
        return Base64.decode(text == null ? "" : text, Base64.DEFAULT);
    }

    /** A cache key for a request: the MD5 hex of the text. */
    public static String buildCacheKey(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return toFileName(text);
        }
    }
}
