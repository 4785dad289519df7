/*
 * Wraps one already-resolved typeface object and returns that same object from every getValue
 * call.
 */
package unnamed;

/** A resolution result that never changes (Compose's TypefaceResult.Immutable): the typeface itself. (erd) */
public final class FixedTypeface implements ResolvedTypeface {
    public final Object value;

    public FixedTypeface(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return this.value;
    }
}
