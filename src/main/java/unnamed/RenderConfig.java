/*
 * Value object holding background, axis and text colours, a line width, a palette and legend text,
 * with field-by-field equality, a matching hash and a readable toString. The legend must not be
 * null, since equals and hashCode dereference it.
 */
package unnamed;

import java.util.List;

public final class RenderConfig {
    public final int background;
    public final int axis;
    public final int text;
    public final float lineWidth;
    public final List palette;
    public final String legend;

    public RenderConfig(int background, int axis, int text, float lineWidth, List palette, String legend) {
        this.background = background;
        this.axis = axis;
        this.text = text;
        this.lineWidth = lineWidth;
        this.palette = palette;
        this.legend = legend;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            // lineWidth uses Float.compare, so NaN equals NaN and 0.0f differs from -0.0f; palette
            // goes through Equality.areEqual.
            return (object instanceof RenderConfig) && this.background == ((RenderConfig) object).background && this.axis == ((RenderConfig) object).axis && this.text == ((RenderConfig) object).text && Float.compare(this.lineWidth, ((RenderConfig) object).lineWidth) == 0 && Equality.areEqual(this.palette, ((RenderConfig) object).palette) && this.legend.equals(((RenderConfig) object).legend);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded with multiplier 31 in declaration order before the legend hash is
        // added, so equal configs give equal hashes.
        return this.legend.hashCode() + MapUtils.hashStep(FormatTemplates.hashStep(this.lineWidth, FormatUtils.hashStep(this.text, FormatUtils.hashStep(this.axis, Integer.hashCode(this.background) * 31, 31), 31), 31), this.palette, 31);
    }

    @Override
    public final String toString() {
        // The three colour ints are formatted by ColorFormat rather than printed as raw numbers.
        String content = ColorFormat.format(this.background);
        String content2 = ColorFormat.format(this.axis);
        String content3 = ColorFormat.format(this.text);
        StringBuilder v = MapUtils.builderOf("RenderConfig(background=", content, ", axis=", content2, ", text=");
        v.append(content3);
        v.append(", lineWidth=");
        v.append(this.lineWidth);
        v.append(", palette=");
        v.append(this.palette);
        v.append(", legend=");
        v.append(this.legend);
        v.append(")");
        return v.toString();
    }
}
