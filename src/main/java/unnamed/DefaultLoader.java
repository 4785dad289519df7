/*
 * An immutable holder; the executor passed in decides the threads loads run on.
 */
package unnamed;

import java.util.concurrent.Executor;

/** The default image loader's setup: the executor its loads run on. */
public final class DefaultLoader {
    public final Executor executor;

    public DefaultLoader(Executor executor) {
        this.executor = executor;
    }
}
