package unnamed;

import java.io.Closeable;

/** The transport of a {@link ConnectionManager}: closed when its client shuts down. */
public interface TransportClient extends Closeable {
}
