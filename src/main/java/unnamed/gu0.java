/*
 * Provides a spec value to composition, then lays out the content inside a box with the given
 * modifier and top-start alignment.
 */
package unnamed;

/**
 * scopeHost's helper for when only the update scope (t75.b) is present: it provides the spec scope
 * (t75.a, the remembered default spec) around the content, in a box with the modifier.
 */
public final class gu0 {
    private gu0() {
    }

    public static void d(j53 modifier, dg0 content, Object composer, int changed) {
        // The spec comes from b92.i applied to nb4.b. The changed argument of d is not read.
        Object spec = b92.i(nb4.b, composer, 6);
        // The provided value is in scope for everything composed inside the lambda passed here,
        // including the box and content.
        nb4.j(new Object[] {t75.a.provides(spec)}, new pm1() {
            @Override
            public Object m(Object c, Object ch) {
                UiLayouts.box(modifier, AlignmentValues.TopStart, true, new qm1() {
                    @Override
                    public Object c(Object scope, Object c2, Object ch2) {
                        // The box scope is dropped, and content receives the inner composer with
                        // changed 0.
                        return content.m(c2, 0);
                    }
                }, c);
                return kotlin.Unit.INSTANCE;
            }
        }, composer, 56);
    }
}
