/*
 * Holds a value that is computed once and shared. Reads use double-checked locking over a volatile
 * field.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * A value made on first use by its initializer (Kotlin's synchronized lazy): getValue(), also
 * compute(), runs the initializer once under this object's lock; later calls return the same value.
 */
public class LazyValue implements Lazy<Object> {
    /**
     * A private sentinel rather than null, so an initializer may return null and still count as
     * initialized.
     */
    private static final Object UNSET = new Object();

    private Function0 initializer;
    /**
     * Volatile so that the unlocked fast-path read sees a value fully published by another thread.
     */
    private volatile Object value = UNSET;

    public LazyValue(Function0 initializer) {
        // Fails with NullPointerException at construction rather than at first use.
        initializer.getClass();
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        Object current = value;
        if (current != UNSET) {
            return current;
        }
        synchronized (this) {
            current = value;
            // Rechecked under the lock because another thread may have finished initializing
            // between the first read and acquiring the lock.
            if (current == UNSET) {
                current = initializer.invoke();
                value = current;
                // Dropping the initializer releases whatever it captured. If invoke() throws, this
                // line is never reached, so the value stays unset and the next call runs the
                // initializer again.
                initializer = null;
            }
            return current;
        }
    }

    /** getValue() under the name the view actions use. */
    public Object compute() {
        return getValue();
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }

    @Override
    public String toString() {
        // Never forces initialization, because isInitialized() is checked first.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
