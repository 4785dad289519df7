/*
 * Both fields are set once from CompositionLocals when the class loads.
 */
package unnamed;

/** Platform CompositionLocals under short names: b = LocalContext, f = LocalView. */
public final class nb {
    private nb() {
    }

    public static final CompositionLocal b = CompositionLocals.LocalContext;
    public static final CompositionLocal f = CompositionLocals.LocalView;
}
