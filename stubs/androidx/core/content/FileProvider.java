// Stands in for androidx.core.content.FileProvider (androidx.core, served only as an AAR): content
// URIs for the app's own files. A file under the app's cache, files or external files directory
// gets content://<authority>/<cache|files|external>/<path below it>; any other file
// content://<authority>/root/<absolute path>. This stand-in only makes the URIs.
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

public class FileProvider {
    public FileProvider() {
    }

    /**
     * The roots here are fixed; the library reads them and their names from the provider's paths
     * XML and throws IllegalArgumentException for a file under none of them instead of falling
     * back to root.
     */
    public static Uri getUriForFile(Context context, String authority, File file) {
        String path;
        try {
            path = file.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
        String[][] roots = {
                {"cache", dir(context.getCacheDir())},
                {"files", dir(context.getFilesDir())},
                {"external", dir(context.getExternalFilesDir(null))},
        };
        for (String[] root : roots) {
            if (root[1] != null && (path.equals(root[1]) || path.startsWith(root[1] + File.separator))) {
                String rest = path.substring(root[1].length());
                return new Uri.Builder().scheme("content").authority(authority).path(root[0] + rest).build();
            }
        }
        return new Uri.Builder().scheme("content").authority(authority).path("root" + path).build();
    }

    private static String dir(File dir) {
        if (dir == null) return null;
        try {
            return dir.getCanonicalPath();
        } catch (IOException e) {
            return dir.getAbsolutePath();
        }
    }
}
