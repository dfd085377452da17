/*
 * Opens the system installer on a downloaded package file, passing it as a content URI from the
 * app's FileProvider instead of a file path.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a downloaded package to the system installer through the app's FileProvider.
 */
public class ApkInstallUtils {

    /**
     * Must match the authority of the FileProvider declared in the manifest. The file must also
     * lie under one of that provider's configured paths, or getUriForFile throws.
     */
    public static final String AUTHORITY = "cn.incredit.zsyx.fileProvider";

    public static void installApk(Context context, String filePath) {
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, new File(filePath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI. NEW_TASK allows starting from a
        // non-activity context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
