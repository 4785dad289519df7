/*
 * Holds a single shared StyleFormatter built at class load; the private constructor means the
 * class has no instances.
 */
package unnamed;

/** Shared element writers for joinToString. */
public final class Mappers {
    /** A boxless mindmap node's id as its side-table entry (read back as id -> "true"). */
    public static final StyleFormatter BOXLESS_ENTRY = new StyleFormatter(30);

    private Mappers() {
    }
}
