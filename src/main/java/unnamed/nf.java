/*
 * A cache key whose equality and hash both cover all five fields, so two keys match only when
 * every field matches.
 */
package unnamed;

import java.util.Objects;

/**
 * The key of a cached shadow outline: a shape, b size (packed), c layout direction, d density,
 * e shadow geometry. Mutable so a lookup can reuse one key; store a copy.
 */
public final class nf {
    public gp4 a;
    public long b;
    public uf2 c;
    public float d;
    public bp4 e;

    public nf(gp4 shape, long size, uf2 layoutDirection, float density, bp4 shadow) {
        this.a = shape;
        this.b = size;
        this.c = layoutDirection;
        this.d = density;
        this.e = shadow;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof nf)) {
            return false;
        }
        nf o = (nf) other;
        // c is compared by identity, and the float by Float.compare, so NaN equals NaN but 0.0 and
        // -0.0 differ.
        return Objects.equals(a, o.a) && b == o.b && c == o.c && Float.compare(d, o.d) == 0 && Objects.equals(e, o.e);
    }

    @Override
    public int hashCode() {
        // The usual 31-multiplier mix over the same fields that equals uses, so equal keys always
        // hash alike.
        int h = Objects.hashCode(a);
        h = h * 31 + Long.hashCode(b);
        h = h * 31 + Objects.hashCode(c);
        h = h * 31 + Float.hashCode(d);
        return h * 31 + Objects.hashCode(e);
    }
}
