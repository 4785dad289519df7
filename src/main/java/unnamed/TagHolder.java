/*
 * Exposes the shared Logger.INSTANCE as a static field.
 */
package unnamed;

/** Holder of the app logger under the name the WeChat login uses. */
public final class TagHolder {
    public static final Logger instance = Logger.INSTANCE;

    private TagHolder() {
    }
}
