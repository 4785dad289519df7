/*
 * Copies a content URI into a local file off the main thread: o hands a CopyBlock to withContext
 * on the IO dispatcher, the block calls copy and returns the target file, and a checked
 * IOException from copy leaves the coroutine unwrapped through sneaky.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * File helpers under a short name: d is the instance; o copies a content URI into a file (a
 * suspend function for Kotlin: the copy runs on the IO dispatcher).
 */
public final class vr2 {
    public static final vr2 d = new vr2();

    private vr2() {
    }

    /**
     * Copies what uri points at (through the content resolver) into targetFile on the IO
     * dispatcher, creating its parent folder; the result is targetFile.
     */
    public Object o(Context context, Uri uri, File targetFile, Continuation<? super Object> continuation) {
        // As with any suspend function called from Java, the result is either the target file or
        // the coroutine suspension marker.
        return BuildersKt.withContext(Dispatchers.getIO(), new CopyBlock(context, uri, targetFile), continuation);
    }

    /** The copy, as the block withContext runs (it never suspends). */
    private static final class CopyBlock implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
        private final Context context;
        private final Uri uri;
        private final File targetFile;

        CopyBlock(Context context, Uri uri, File targetFile) {
            this.context = context;
            this.uri = uri;
            this.targetFile = targetFile;
        }

        @Override
        public Object invoke(CoroutineScope scope, Continuation<? super Object> continuation) {
            try {
                copy(context, uri, targetFile);
            } catch (IOException e) {
                throw sneaky(e);
            }
            return targetFile;
        }
    }

    /** Copies the content at uri into targetFile (blocking). */
    static void copy(Context context, Uri uri, File targetFile) throws IOException {
        File parent = targetFile.getParentFile();
        // The second exists check accepts a folder that appeared between the first check and
        // mkdirs.
        if (parent != null && !parent.exists() && !parent.mkdirs() && !parent.exists()) {
            throw new IOException("Cannot create folder " + parent);
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // The content resolver can return null instead of throwing, so that case becomes an
            // IOException before any target file is opened.
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            // FileOutputStream truncates an existing target file; try-with-resources closes both
            // streams even when the copy throws.
            try (OutputStream out = new FileOutputStream(targetFile)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Only the count just read is written, since the last read usually fills the
                    // 8192-byte buffer only in part.
                    out.write(buffer, 0, read);
                }
            }
        }
    }

    /** Throws e unchanged (an IOException passes through the coroutine as Kotlin would let it). */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable e) throws T {
        // The unchecked cast lets a checked exception pass without a throws clause; the
        // RuntimeException return type lets callers write throw sneaky(e) so the branch visibly
        // ends.
        throw (T) e;
    }
}
