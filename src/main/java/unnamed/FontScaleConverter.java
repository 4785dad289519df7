/*
 * Converts between sp and dp by interpolating over two paired tables, swapping which one serves as
 * input for each direction. Equality, hashing and the text form all follow the table contents
 * rather than array identity.
 */
package unnamed;

import java.util.Arrays;

public final class FontScaleConverter implements ScaleConverter {
    public final float[] fromSpValues;
    public final float[] toDpValues;

    public FontScaleConverter(float[] fromSpValues, float[] toDpValues) {
        // Each sp entry needs a dp partner at the same index, and an empty pair leaves nothing to
        // interpolate.
        if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
            Logger3.fail("Array lengths must match and be nonzero");
            // If fail returns, throwing null still ends construction with a NullPointerException.
            throw null;
        }
        this.fromSpValues = fromSpValues;
        this.toDpValues = toDpValues;
    }

    @Override
    public final float convertDpToSp(float f) {
        return Defaults2.interpolate(f, this.toDpValues, this.fromSpValues);
    }

    @Override
    public final float convertSpToDp(float f) {
        return Defaults2.interpolate(f, this.fromSpValues, this.toDpValues);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || !(obj instanceof FontScaleConverter)) {
                return false;
            }
            FontScaleConverter fontScaleConverter = (FontScaleConverter) obj;
            if (!Arrays.equals(this.fromSpValues, fontScaleConverter.fromSpValues) || !Arrays.equals(this.toDpValues, fontScaleConverter.toDpValues)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combining both array hashes keeps this consistent with equals, which compares contents.
        int hashCode = Arrays.hashCode(this.fromSpValues) * 31;
        return Arrays.hashCode(this.toDpValues) + hashCode;
    }

    @Override
    public final String toString() {
        String arrays = Arrays.toString(this.fromSpValues);
        arrays.getClass();
        String arrays2 = Arrays.toString(this.toDpValues);
        arrays2.getClass();
        return "FontScaleConverter{fromSpValues=" + arrays + ", toDpValues=" + arrays2 + "}";
    }
}
