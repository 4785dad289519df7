/*
 * Exposes LayoutScopeImpl.ROW_SCOPE as a constant; the private constructor keeps the class from
 * being instantiated.
 */
package unnamed;

/** The Row scope object under the name some files use; see {@link LayoutScopeImpl}. */
public final class RowScopeImpl {
    public static final LayoutScopeImpl INSTANCE = LayoutScopeImpl.ROW_SCOPE;

    private RowScopeImpl() {
    }
}
