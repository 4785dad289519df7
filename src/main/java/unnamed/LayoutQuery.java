/*
 * Holds an immutable pair of query values; both are set once in the constructor and either may be
 * null.
 */
package unnamed;

/**
 * A pair of values a query yields, handed to a QueryTarget's two slots (DispatchingAction.kt
 * kind 0). (kt1)
 */
public class LayoutQuery {
    public final Object primaryValue;
    public final Object secondaryValue;

    public LayoutQuery(Object primaryValue, Object secondaryValue) {
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }
}
