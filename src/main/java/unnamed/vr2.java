package unnamed;

import android.content.Context;
import android.net.Uri;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** File helpers under a short name: d is the instance; o copies a content URI into a file. */
public final class vr2 {
    public static final vr2 d = new vr2();

    private vr2() {
    }

    /**
     * Copies what uri points at (through the content resolver) into targetFile, creating its parent
     * folder; returns targetFile. The copy blocks the calling thread.
     */
    public Object o(Context context, Uri uri, File targetFile) throws IOException {
        File parent = targetFile.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs() && !parent.exists()) {
            throw new IOException("Cannot create folder " + parent);
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            try (OutputStream out = new FileOutputStream(targetFile)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        }
        return targetFile;
    }
}
