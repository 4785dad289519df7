/*
 * Lazy holder safe for concurrent get calls. get reads the volatile field once; only if it is null
 * does it lock and check again before calling the factory, so racing callers share one result. A
 * factory that returns null leaves the holder empty, so the next get calls it again.
 */
package unnamed;

/** Holds one lazily made instance (double-checked creation through get). */
public class InstanceHolder {
    private volatile Object instance;

    public InstanceHolder() {
    }

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }

    /** The instance, made by {@code factory} (a 0-arg function) on the first call. */
    public Object get(Object factory) {
        Object value = instance;
        if (value == null) {
            synchronized (this) {
                value = instance;
                if (value == null) {
                    value = FnCalls.call(factory);
                    instance = value;
                }
            }
        }
        return value;
    }

    /**
     * Reads the instance without creating one; the result is null until get stores a value or one
     * was passed to the constructor.
     */
    public Object peek() {
        return instance;
    }
}
