/*
 * Holds one public mutable value, which stays null until a collector writes it.
 */
package unnamed;

/**
 * A mutable reference a collector stores the value it took into (DispatchingAction.kt kind 8,
 * like kotlin's Ref.ObjectRef in first()). (kt1)
 */
public class ValueRef {
    public Object value;
}
