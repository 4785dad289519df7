/*
 * Wraps a colour space's transfer function as a DoubleMapper. Direction 0 applies the OETF,
 * turning linear values into encoded ones; any other direction applies the EOTF for the reverse.
 */
package unnamed;

import android.graphics.ColorSpace;

public final class RgbTransferFunction implements DoubleMapper {
    public final int direction;
    public final ColorSpace mTransform;

    public RgbTransferFunction(ColorSpace colorSpace, int direction) {
        this.direction = direction;
        this.mTransform = colorSpace;
    }

    @Override
    public final double map(double i) {
        switch (this.direction) {
            case 0:
                // The colour space must be a ColorSpace.Rgb, or this cast throws
                // ClassCastException.
                var rgb = (ColorSpace.Rgb) mTransform;
                var oetf = rgb.getOetf();
                return oetf.applyAsDouble(i);
            default:
                var rgb2 = (ColorSpace.Rgb) mTransform;
                var eotf = rgb2.getEotf();
                return eotf.applyAsDouble(i);
        }
    }
}
