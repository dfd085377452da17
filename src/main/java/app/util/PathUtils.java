package app.util;

import android.content.Context;

import java.io.File;

/**
 * The app's folders. Every path getter returns the folder with a trailing separator, so callers
 * append file names directly. init must run first.
 */
public class PathUtils {

    private static Context context;
    private static String basePath;
    private static String rootPath;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        File external = context.getExternalFilesDir(null);
        basePath = (external != null ? external : context.getFilesDir()).getAbsolutePath() + File.separator;
        rootPath = context.getFilesDir().getAbsolutePath() + File.separator;
        initPaths();
    }

    /**
     * Creates the folders that the getters name, and the iCity folders that downloads go to.
     */
    public static void initPaths() {
        for (String dir : new String[]{getBasePath() + "iCity", getRootPath() + "iCity", getImageDir(), getCrashLogDir()}) {
            new File(dir).mkdirs();
        }
    }

    /** Shared files of the app (downloads handed to other apps). */
    public static String getBasePath() {
        return basePath;
    }

    /** Private files of the app (certificate, update packages). */
    public static String getRootPath() {
        return rootPath;
    }

    public static String getImageDir() {
        return rootPath + "image" + File.separator;
    }

    public static String getCrashLogDir() {
        return rootPath + "crash" + File.separator;
    }

    /** A photo taken for a page: where WebViewResultDelegate reads it (getImageDir() + name). */
    public static File getCacheFile(String name) {
        return new File(getImageDir(), name);
    }

    public static File getFile(String name) {
        return new File(getImageDir(), name);
    }
}
