/*
 * Maps kind to a fixed one-argument lambda: kinds 5 and 6 return the argument as an int, and every
 * other kind returns Unit.
 */
package unnamed;

/**
 * One-argument lambdas of the chat screen by kind: 1-4 and 7-11 are the no-op defaults of its
 * callbacks (Kotlin's {@code {}}); 5 is the status banner's enter offset and 6 its exit offset (the
 * full height: it slides in from and out to below).
 */
public final class h50 implements lm1 {
    public final int kind;

    public h50(int kind) {
        this.kind = kind;
    }

    @Override
    public Object f(Object argument) {
        switch (kind) {
            case 5:
            case 6:
                // The argument is narrowed with intValue, so a non-Number argument throws
                // ClassCastException.
                return ((Number) argument).intValue();
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
