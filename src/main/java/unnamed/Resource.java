package unnamed;

import java.io.Closeable;

/** Something holding a resource that must be closed when done with (WorkerTask kind 1 closes it). */
public interface Resource extends Closeable {
}
