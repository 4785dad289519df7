/*
 * Resolves font file names to paths inside the app's private fonts directory; nothing here creates
 * the directory or checks the files.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/** Where the app keeps font files: the "fonts" directory of its private files. */
public final class FontStore {
    public final File directory;

    public FontStore(Context context) {
        this.directory = new File(context.getFilesDir(), "fonts");
    }

    /** The file a font of that name is kept in (it may not exist). */
    public File file(String name) {
        return new File(directory, name);
    }
}
