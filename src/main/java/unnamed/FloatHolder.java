/*
 * A plain mutable float box that starts at 0 and is not synchronized.
 */
package unnamed;

/** A mutable float a layout pass threads through its helpers (Kotlin's Ref.FloatRef). */
public final class FloatHolder {
    public float value;

    public FloatHolder() {
    }
}
