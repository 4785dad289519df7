/*
 * A single-method interface, so a lambda can supply the content; the value content returns is left
 * untyped.
 */
package unnamed;

/**
 * Composable content given to a host or a layout: content(scope, composer, changed) composes it,
 * scope being the receiver the layout gives its content (null at the root of a host view).
 */
public interface ComposableContent {
    Object content(Object scope, Object composer, int changed);
}
