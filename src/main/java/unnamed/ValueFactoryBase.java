/*
 * Leaves wrapValue abstract, so each subclass decides how a provided value is wrapped. The
 * constructor only forwards the default provider to CompositionLocal.
 */
package unnamed;

/**
 * A CompositionLocal whose provided values are made by wrapValue (ProvidableCompositionLocal):
 * provides(v) gives wrapValue(v); the default comes from window (a 0-arg function).
 */
public abstract class ValueFactoryBase extends CompositionLocal {
    protected ValueFactoryBase(Provider window) {
        super(window);
    }

    @Override
    public abstract ProvidedValue wrapValue(Object value);
}
