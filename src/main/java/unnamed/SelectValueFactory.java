/*
 * Wraps any value in a SelectValue, passing whether the value is null as a separate flag.
 */
package unnamed;

public final class SelectValueFactory extends ValueFactoryBase {
    public SelectValueFactory(Provider window) {
        super(window);
    }

    @Override  // unnamed.ValueFactoryBase
    public SelectValue wrapValue(Object value) {
        return new SelectValue(this, value, value == null, null, false);
    }
}
