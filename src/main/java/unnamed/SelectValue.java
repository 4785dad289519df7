/*
 * Carries a local's provided value together with whether that value was an explicit null and a
 * policy object.
 */
package unnamed;

/**
 * A value given to a local made by a ValueFactoryBase: explicitNull tells a provided null from
 * none; policy (unused: null) and canOverride as in ProvidedValue.
 */
public final class SelectValue extends ProvidedValue {
    public final boolean explicitNull;
    public final Object policy;

    public SelectValue(CompositionLocal local, Object value, boolean explicitNull, Object policy, boolean isDefault) {
        // The third argument is the inverse of isDefault, so a default value is passed false.
        super(local, value, !isDefault);
        this.explicitNull = explicitNull;
        this.policy = policy;
    }
}
