/*
 * Collects the full names of the classes that lie directly in one package. It asks the context's
 * class loader for every resource root of the package path, then lists folder roots file by file
 * and jar roots entry by entry. Both feed addClass, which keeps only .class names, so subfolders
 * and other files drop out, and a name found in several roots is kept once in the set.
 */
package common;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Finds the classes of one package on the application's class path (folders and jars), the route
 * helper classes that ModuleLoader turns into modules.
 */
public class RouteClassScanner {

    public static Set<String> getClassNames(Context context, String packageName)
            throws PackageManager.NameNotFoundException, IOException, InterruptedException {
        Set<String> classNames = new HashSet<>();
        String path = packageName.replace('.', '/');
        Enumeration<URL> roots = context.getClassLoader().getResources(path);
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            if ("file".equals(url.getProtocol())) {
                // The URL path is percent-encoded, so it is decoded before use. listFiles gives
                // null when the folder cannot be read, and that root is then skipped.
                File[] files = new File(URLDecoder.decode(url.getFile(), "UTF-8")).listFiles();
                if (files == null) continue;
                for (File file : files) {
                    addClass(classNames, packageName + "." + file.getName());
                }
            } else if ("jar".equals(url.getProtocol())) {
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String name = entries.nextElement().getName();
                        // Only entries directly in the package pass. For path a/b, "a/b/C.class"
                        // is kept, while "a/b/x/D.class" has a further slash after the prefix and
                        // is skipped.
                        if (name.startsWith(path + "/") && name.indexOf('/', path.length() + 1) < 0) {
                            addClass(classNames, name.replace('/', '.'));
                        }
                    }
                }
            }
        }
        return classNames;
    }

    private static void addClass(Set<String> classNames, String fileName) {
        if (fileName.endsWith(".class")) {
            // For example, "pkg.Route.class" becomes "pkg.Route".
            classNames.add(fileName.substring(0, fileName.length() - ".class".length()));
        }
    }
}
