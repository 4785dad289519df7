/*
 * A static helper that always throws NoSuchElementException with the fixed message "Collection is
 * empty." and never returns normally.
 */
package unnamed;

import java.util.NoSuchElementException;

/** Static helpers that throw the standard collection errors. Members are added by whoever needs one. */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    /** What Kotlin's first()/min()/max() throw on an empty collection. */
    public static void noSuchElement() {
        throw new NoSuchElementException("Collection is empty.");
    }
}
