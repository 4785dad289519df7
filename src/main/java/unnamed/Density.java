/*
 * Converts between pixels, dp and packed sp font sizes using a density and font scale supplied by
 * implementers. Pixel and dp conversions multiply or divide by density. Sp and dp conversions use
 * the font scale, switching to a ScaleTable entry at scales of 1.03 and above when one exists.
 * Packed two-float sizes are converted component by component, and one sentinel value passes
 * through unchanged.
 */
package unnamed;

public interface Density extends ScreenDensity {
    float getDensity();

    float getFontScale();

    default float dpToPx(float dp) {
        return getDensity() * dp;
    }

    default int dpToRoundedPx(float dp) {
        float x = dpToPx(dp);
        // Either infinity maps to Integer.MAX_VALUE, while finite values round, e.g. density 2 and
        // dp 10.4 give 20.8, hence 21.
        return Float.isInfinite(x) ? Integer.MAX_VALUE : Math.round(x);
    }

    default float intPxToDp(int px) {
        return px / getDensity();
    }

    default float pxToDp(float px) {
        return px / getDensity();
    }

    default float toPx(long sp) {
        // A non-sp unit is only reported, and the conversion still proceeds.
        if (!TextUnitType.isEqual(TextUnit.typeOf(sp), 4294967296L))
            ErrorReporter.report("Only Sp can convert to Px");
        return dpToPx(toDp(sp));
    }

    default float toDp(long sp) {
        if (!TextUnitType.isEqual(TextUnit.typeOf(sp), 4294967296L))
            ErrorReporter.report("Only Sp can convert to Px");

        float[] scaleTable = ScaleTable.SCALE_TABLE;
        float result;
        // Below scale 1.03, or with no table entry, dp is sp times the font scale, e.g. 14sp at
        // scale 1.0 is 14dp.
        if (getFontScale() >= 1.03F) {
            ScaleEntry directEntry = ScaleTable.lookup(getFontScale());
            if (directEntry == null) {
                result = TextUnit.valueOf(sp);
                result *= getFontScale();
            } else {
                result = directEntry.toDp(TextUnit.valueOf(sp));
            }
        } else {
            result = getFontScale() * TextUnit.valueOf(sp);
        }
        return result;
    }

    default long dpToSp(float dp) {
        float[] scaleTable = ScaleTable.SCALE_TABLE;
        float result;
        // Inverse of toDp, e.g. 10dp at scale 0.5 gives 20sp before packing with the sp type.
        if (getFontScale() >= 1.03F) {
            ScaleEntry directEntry = ScaleTable.lookup(getFontScale());
            if (directEntry != null) {
                result = directEntry.toSp(dp);
            } else {
                result = dp / getFontScale();
            }
        } else {
            result = dp / getFontScale();
        }
        return RangeUtils.pack(result, 4294967296L);
    }

    default long pxToSp(float px) {
        return dpToSp(pxToDp(px));
    }

    default long toDpSize(long packedSize) {
        // The sentinel skips conversion, and otherwise the high 32 bits hold width and the low 32
        // bits hold height as float bits.
        if (packedSize != 9205357640488583168L) {
            float width = Float.intBitsToFloat((int) (packedSize >> 32));
            float height = Float.intBitsToFloat((int) (packedSize & 0xFFFFFFFFL));
            float dpWidth = pxToDp(width);
            float dpHeight = pxToDp(height);
            return EdgeRouter.packOffset(dpWidth, dpHeight);
        }
        return 9205357640488583168L;
    }

    default long toPxSize(long packedSize) {
        if (packedSize != 9205357640488583168L) {
            float width = OffsetUtils.unpackX(packedSize);
            float height = OffsetUtils.unpackY(packedSize);
            float pxWidth = dpToPx(width);
            float pxHeight = dpToPx(height);
            return (long) Float.floatToRawIntBits(pxWidth) << 32 | Float.floatToRawIntBits(pxHeight) & 0xFFFFFFFFL;
        }
        return 9205357640488583168L;
    }

    /** px as dp (Compose's Float.toDp). (grab2) */
    default float toDp(float px) {
        return px / getDensity();
    }

    /** A font size (packed TextUnit sp) as dp. (grab2) */
    default float spToDp(long sp) {
        return toDp(sp);
    }
}
