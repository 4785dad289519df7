/*
 * Computes a deferred value on each invoke, choosing what to compute by kind.
 */
package unnamed;

import java.util.List;

/**
 * A lazily computed value by kind: 28 the classifier of the first of a list of types (the element
 * class an array serializer is built for).
 */
public final class pt2 implements Provider {
    public final int kind;
    public final Object target;

    public pt2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        if (kind == 28) {
            // Kind 28 reads element 0 of target, so target must be a non-empty List whose first
            // element is an n82; an empty list throws IndexOutOfBoundsException.
            return ((n82) ((List) target).get(0)).getClassifier();
        }
        // Any other kind fails only when invoked, not when the object is constructed.
        throw new IllegalStateException("Unknown kind " + kind);
    }
}
