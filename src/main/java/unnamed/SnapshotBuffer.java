/*
 * Gives snapshot copies their own buffer type; all of its behaviour is ByteArrayOutputStream's.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

/** In-memory bytes a snapshot was copied into. */
public final class SnapshotBuffer extends ByteArrayOutputStream {
    public SnapshotBuffer() {
    }
}
