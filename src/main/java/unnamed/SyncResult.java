/*
 * Wraps a ready value with no checks; the field and getValue return the same reference.
 */
package unnamed;

/** A result available at once, without starting an activity (ActivityResultContract.SynchronousResult). */
public final class SyncResult {
    public final Object value;

    public SyncResult(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
