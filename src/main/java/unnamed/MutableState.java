/*
 * Adds writing to ValueHolder: a plain setValue, and a compare-and-set updateState that follows
 * the rule the type comment gives.
 */
package unnamed;

/**
 * A readable and writable state, as the chat and download code name it (the view model's state
 * flows, the download controller's states). getValue/setValue, and updateState(expect, value):
 * with expect null the value is set, otherwise it is set only if the current value is expect.
 * set(expect, value) is updateState under another name. Implemented by {@link StateCell}.
 */
public interface MutableState extends ValueHolder {

    void setValue(Object value);

    @Override
    boolean updateState(Object expect, Object value);

    /**
     * This default only forwards, so overriding updateState changes set as well.
     */
    default boolean set(Object expect, Object value) {
        return updateState(expect, value);
    }
}
