/*
 * An empty base class that has only a no-argument constructor.
 */
package unnamed;

/** Base of a diagram family's defaults type ({@link GitGraphDefaults}). */
public class DefaultsBase {
    public DefaultsBase() {
    }
}
