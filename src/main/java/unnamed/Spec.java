/*
 * Boxed dp float, equal only to another Spec with the same value under Float.compare. Hash and
 * text follow the same value; for example, 24f prints as 24.0.dp.
 */
package unnamed;

/** A size in dp (Compose's Dp, boxed), e.g. an icon's size. */
public class Spec {
    public final float value;

    public Spec(float value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Spec && Float.compare(((Spec) other).value, value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }

    @Override
    public String toString() {
        return value + ".dp";
    }
}
