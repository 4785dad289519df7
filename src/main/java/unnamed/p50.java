/*
 * Holds one shared Boolean constant used as an initial value.
 */
package unnamed;

/** Short-named holder: a = the chat input's option panel state at first (closed). */
public final class p50 {
    public static final Boolean a = Boolean.FALSE;

    private p50() {
    }
}
