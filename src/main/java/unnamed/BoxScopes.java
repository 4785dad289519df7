/*
 * Gives the shared LayoutScopeImpl.BOX_SCOPE a second name; the class cannot be instantiated.
 */
package unnamed;

/** The box scope (Compose's BoxScopeInstance). */
public final class BoxScopes {
    public static final LayoutScopeImpl INSTANCE = LayoutScopeImpl.BOX_SCOPE;

    private BoxScopes() {
    }
}
