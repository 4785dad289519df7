/*
 * Holds nn0.b, typed as on0, under the field name instance.
 */
package unnamed;

/** The empty creation parameters under the name Kotlin files use (see nn0). */
public final class EmptyExtras {
    public static final on0 instance = nn0.b;

    private EmptyExtras() {
    }
}
