/*
 * Drives an android.widget.Magnifier held as the renderer's delegate. It applies an optional zoom
 * and shows the magnifier at a source point, passing a separate magnifier position when one is
 * given. Each point arrives as one long holding two float bit patterns, x in the high 32 bits and
 * y in the low 32 bits.
 */
package unnamed;

import android.widget.Magnifier;

public final class MagnifierNode extends LayoutRenderer {

    public MagnifierNode(int kind, Object delegate) {
        super(kind, delegate);
    }

    @Override
    public final void showMagnifier(float zoom, long sourceCenter, long magnifierCenter) {
        Magnifier magnifier = (Magnifier) this.delegate;
        // A NaN zoom leaves the magnifier's current zoom unchanged.
        if (!Float.isNaN(zoom)) {
            magnifier.setZoom(zoom);
        }

        // The packed value 0x7FC000007FC00000 marks an unspecified magnifier center
        if ((0x7fffffff7fffffffL & magnifierCenter) != 9205357640488583168L) {
            // The mask clears both halves' sign bits before the comparison.
            magnifier.show(Float.intBitsToFloat((int) (sourceCenter >> 32)),
                    Float.intBitsToFloat((int) (sourceCenter & 0xffffffffL)),
                    Float.intBitsToFloat((int) (magnifierCenter >> 32)),
                    Float.intBitsToFloat((int) (magnifierCenter & 0xffffffffL)));
            return;
        }
        // With no magnifier center, the two-argument show lets Magnifier place itself relative to
        // the source point.
        magnifier.show(Float.intBitsToFloat((int) (sourceCenter >> 32)),
                Float.intBitsToFloat((int) (sourceCenter & 0xffffffffL)));
    }
}
