/*
 * Adds nothing to the raw ArrayDeque; like ArrayDeque, it rejects null elements.
 */
package unnamed;

import java.util.ArrayDeque;

/** A double-ended queue of values (the open activation start rows of a sequence lifeline). */
public final class ValueDeque extends ArrayDeque {
    public ValueDeque() {
    }
}
