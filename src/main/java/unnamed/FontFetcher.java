/*
 * Loads the whole font file named by choice.fileName from the store into memory.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Reads the bytes of a chosen font from the font store. */
public final class FontFetcher {
    private FontFetcher() {
    }

    /** The bytes of choice's font file; empty when the store has no such file. */
    public static byte[] fetch(oi1 choice, FontStore store) throws IOException {
        File file = store.file(choice.fileName);
        // A missing path or a directory gives an empty array instead of an exception; read errors
        // on a real file still throw IOException.
        if (!file.isFile()) {
            return new byte[0];
        }
        return Files.readAllBytes(file.toPath());
    }
}
