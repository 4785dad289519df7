package unnamed;

import java.io.Closeable;

/** The stream channel of a {@link ConnectionManager} (may be absent): closed after the transport. */
public interface StreamChannel extends Closeable {
}
