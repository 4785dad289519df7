/*
 * Holds the JDK's shared immutable empty set under one constant.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

/** The shared read-only empty set. */
public final class ConstantSets {
    public static final Set EMPTY = Collections.emptySet();

    private ConstantSets() {
    }
}
