/*
 * Holds shared static values; a is Kotlin's EmptyList instance, so every reader gets the same
 * object.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

/**
 * Static values of several areas; a is the shared empty list (kotlin emptyList()).
 */
public final class v71 {
    public static final List a = EmptyList.INSTANCE;

    private v71() {
    }
}
