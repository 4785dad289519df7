/*
 * Holds three composition locals as static fields. h and n alias the ones from CompositionLocals.
 * i is a new local whose default factory builds a vg1 with a null view, and it is used whenever no
 * provider supplies a controller. The private constructor keeps the holder uninstantiable.
 */
package unnamed;

/**
 * Short-named holder of platform composition locals: h = LocalDensity, n = LocalLayoutDirection
 * (the host's, see {@link CompositionLocals}), i = LocalSoftwareKeyboardController (a {@link vg1};
 * the host view provides one for itself, the default controls no view).
 */
public final class ai0 {
    public static final CompositionLocal h = CompositionLocals.LocalDensity;
    public static final CompositionLocal n = CompositionLocals.LocalLayoutDirection;
    public static final CompositionLocal i = new CompositionLocal(new kotlin.jvm.functions.Function0<Object>() {
        @Override
        public Object invoke() {
            return new vg1(null);
        }
    }, "LocalSoftwareKeyboardController");

    private ai0() {
    }
}
