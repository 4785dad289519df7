/*
 * Names the Box scope singleton and the call that aligns a child within it.
 */
package unnamed;

/** Short name for a Box scope: {@code a} is the scope, {@code a(modifier, alignment)} aligns a child. */
public interface dy {
    dy a = LayoutScopeImpl.BOX_SCOPE;

    Modifier a(UiModifier m, Object alignment);
}
