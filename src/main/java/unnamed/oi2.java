/*
 * Builds the cleanup half of a composition effect. For kind 29 it returns a callback that
 * dismisses the held popup; any other kind throws as soon as f runs.
 */
package unnamed;

/**
 * A DisposableEffect's effect by kind: 29 a popup's: it returns the disposer that takes the popup
 * ({@link m43}) down when the popup leaves the composition.
 */
public final class oi2 implements lm1 {
    public final int kind;
    public final Object target;

    public oi2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object f(Object scope) {
        // The kind is checked only when f runs, so constructing with any other kind fails later,
        // at effect time.
        if (kind != 29) {
            throw new IllegalStateException("Unknown kind " + kind);
        }
        // The target is cast here rather than in the constructor.
        m43 popup = (m43) target;
        return new am1() {
            @Override
            public Object a() {
                popup.dismiss();
                return kotlin.Unit.INSTANCE;
            }
        };
    }
}
