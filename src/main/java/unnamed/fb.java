/*
 * Remembers an image painter for a request during composition.
 */
package unnamed;

/** Image-painter helpers under their short name: K remembers the painter of a request. */
public final class fb {
    private fb() {
    }

    /**
     * The painter of request (AsyncPainters.rememberState, loading through the composition's
     * context); equalityDelegate decides nothing more here: a changed request is a new painter.
     */
    public static ImageStateHolder K(lw1 request, Object equalityDelegate, Object transform, Object onState, Object contentScale,
            Object composer, int changed) {
        // equalityDelegate and changed are not passed on. null goes in the second position
        // instead, and the composer goes last.
        return AsyncPainters.rememberState(request, null, transform, onState, contentScale, composer);
    }
}
