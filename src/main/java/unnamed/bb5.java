/*
 * Defines the three readings of a text foreground (alpha, packed colour and brush) and a shared
 * unset instance that answers NaN, the unspecified colour and null.
 */
package unnamed;

/**
 * How a span's text is painted (Compose's TextForegroundStyle): a solid colour ({@link dd0}), a brush,
 * or nothing set ({@link #UNSPECIFIED}).
 */
public interface bb5 {
    /** Nothing set: unspecified colour, no brush, alpha NaN. */
    bb5 UNSPECIFIED = new Unspecified();

    /** The alpha applied to the brush (NaN when not set). */
    float a();

    /** The colour as a packed Compose colour long ({@code ColorOps.Unspecified} when not a solid colour). */
    long b();

    /** The brush, or null for a solid colour. */
    Brush e();

    /** The unset foreground. */
    final class Unspecified implements bb5 {
        /**
         * Package-private, so outside code uses UNSPECIFIED instead of making its own.
         */
        Unspecified() {
        }

        @Override
        public float a() {
            // NaN instead of 1 marks the alpha as unset, which keeps it apart from any explicit
            // alpha.
            return Float.NaN;
        }

        @Override
        public long b() {
            return ColorOps.Unspecified;
        }

        @Override
        public Brush e() {
            return null;
        }

        @Override
        public String toString() {
            return "Unspecified";
        }
    }
}
