/*
 * Wraps one packed colour and refuses Unspecified at construction with IllegalArgumentException,
 * so a solid style always has a real colour. a gives the colour's alpha, b the colour itself and e
 * null, since no brush is used. Equality and hash follow the colour long alone.
 */
package unnamed;

/** A solid-colour text foreground (Compose's ColorStyle); the colour is a packed Compose colour long. */
public final class dd0 implements bb5 {
    public final long a;

    public dd0(long color) {
        if (color == ColorOps.Unspecified) {
            throw new IllegalArgumentException("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
        }
        this.a = color;
    }

    @Override
    public float a() {
        return ColorOps.alphaOf(a);
    }

    @Override
    public long b() {
        return a;
    }

    @Override
    public Brush e() {
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof dd0 && ((dd0) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }

    @Override
    public String toString() {
        return "ColorStyle(value=" + ColorOps.describe(a) + ")";
    }
}
