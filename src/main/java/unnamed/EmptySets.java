/*
 * Holds one ObjectSet shared by every reader, so adding to it would change it for all of them.
 */
package unnamed;

/** The shared empty object set (androidx emptyScatterSet): read-only by agreement, nothing is added to it. */
public final class EmptySets {
    public static final ObjectSet EMPTY = new ObjectSet();

    private EmptySets() {
    }
}
