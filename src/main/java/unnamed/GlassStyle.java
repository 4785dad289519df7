/*
 * A value type for the three glass parameters, compared field by field.
 */
package unnamed;

/**
 * The "glass" look of translucent panels: primaryValue = the blur radius (dp) of what lies behind,
 * secondaryValue = the white tint's alpha, tertiaryValue = the highlight edge's alpha.
 */
public final class GlassStyle {
    public final float primaryValue;
    public final float secondaryValue;
    public final float tertiaryValue;

    public GlassStyle(float primaryValue, float secondaryValue, float tertiaryValue) {
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.tertiaryValue = tertiaryValue;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof GlassStyle)) {
            return false;
        }
        GlassStyle o = (GlassStyle) other;
        // Two styles are equal only when all three floats match exactly under ==.
        return o.primaryValue == primaryValue && o.secondaryValue == secondaryValue && o.tertiaryValue == tertiaryValue;
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares, so equal styles hash alike.
        return java.util.Objects.hash(primaryValue, secondaryValue, tertiaryValue);
    }
}
