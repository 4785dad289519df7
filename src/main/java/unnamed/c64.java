/*
 * Captures the source transformation and boxes its packed scale at construction, so later changes
 * to source.scale do not reach c.
 */
package unnamed;

/**
 * A zoomable image's content transformation as its graphics layer applies it: source is the state's
 * transformation, c its scale (a packed ScaleFactor in c.a).
 */
public final class c64 {
    /** A boxed packed ScaleFactor. */
    public static final class Scale {
        public final long a;

        public Scale(long a) {
            this.a = a;
        }
    }

    public final RealZoomableContentTransformation source;
    public final Scale c;

    public c64(RealZoomableContentTransformation source) {
        this.source = source;
        this.c = new Scale(source.scale);
    }
}
