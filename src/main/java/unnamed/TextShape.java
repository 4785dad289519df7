/*
 * Immutable text draw command that estimates its own box at construction, so a drawing can index
 * text without measuring it. The full constructor stores every value and calls estimateBounds; the
 * two mask forms resolve defaults first and always pass rotation 0, and verticalOf maps alias
 * anchors by name. Equality covers every drawn value, rotation included.
 */
package unnamed;

import java.util.Objects;

/**
 * Draw command: a piece of text at {@link #origin}, anchored horizontally by {@link #anchorX}
 * (Start: origin is the left edge, Center: the middle, End: the right edge) and vertically by
 * {@link #anchorY} (Top, Middle, Baseline, Bottom of the text block), wrapped at maxWidth when
 * set, rotated by rotation degrees around origin.
 */
public class TextShape implements DrawCommand {
    public final String text;
    public final Point2 origin;
    public final FontSpec font;
    public final int color;
    public final Float maxWidth;
    public final HAlign anchorX;
    public final VerticalAlignment anchorY;
    public final int zIndex;
    public final float rotation;
    /**
     * The box the text takes, estimated from the font size (0.6 em per character, 1.2 em per
     * line; maxWidth caps the width) and placed by the anchors: what a hit index of the drawing
     * keeps for it. (s4g)
     */
    public final Bounds bounds;

    public TextShape(String text, Point2 origin, FontSpec font, int color, Float maxWidth, HAlign anchorX,
            VerticalAlignment anchorY, int zIndex, float rotation) {
        this.text = text;
        this.origin = origin;
        this.font = font;
        this.color = color;
        this.maxWidth = maxWidth;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.zIndex = zIndex;
        this.rotation = rotation;
        this.bounds = estimateBounds(text, origin, font, maxWidth, anchorX, anchorY);
    }

    /**
     * The estimate ignores rotation and font weight: with no origin there is no box, a null font
     * uses FontSpec.DEFAULT's size and a null text counts as zero characters.
     */
    private static Bounds estimateBounds(String text, Point2 origin, FontSpec font, Float maxWidth, HAlign anchorX, VerticalAlignment anchorY) {
        if (origin == null) {
            return null;
        }
        float size = font != null ? font.size : FontSpec.DEFAULT.size;
        // Example: "Hello" at size 10 is 5 × 10 × 0.6 = 30 wide and 12 high; a maxWidth of 20
        // would cut the width to 20.
        float width = (text == null ? 0 : text.length()) * size * 0.6f;
        if (maxWidth != null && width > maxWidth) {
            width = maxWidth;
        }
        float height = size * 1.2f;
        // Centred at x 100 the 30-wide box starts at 85; End would start it at 70, and Start, null
        // or any other anchor at 100.
        float left = anchorX == HAlign.Center ? origin.x - width / 2f : anchorX == HAlign.End ? origin.x - width : origin.x;
        // Baseline is placed like Bottom, with the whole height above origin; Middle at y 50 with
        // height 12 gives top 44, and Top or null leaves top at origin.y.
        float top = anchorY == VerticalAlignment.Middle ? origin.y - height / 2f
                : anchorY == VerticalAlignment.Bottom || anchorY == VerticalAlignment.Baseline ? origin.y - height : origin.y;
        return new Bounds(new Point2(left, top), new Size3(width, height));
    }

    /**
     * The files' form: text, origin, font, colour, max width, horizontal anchor (HAlign or one of
     * its aliases), vertical anchor (VerticalAlignment or an alias), z, and a default mask whose
     * set bits take the defaults (16: no max width, 32: Start, 64: Top, 128: z 0, 256: rotation 0).
     */
    public TextShape(Object text, Point2 origin, Object font, Object color, Object maxWidth, Object anchorX, Object anchorY,
            int zIndex, int mask) {
        // String.valueOf turns a null text into the four characters "null"; a non-null maxWidth
        // must be a Number; mask 144 (16 and 128) drops the width cap and uses z 0 while both
        // anchors come from the arguments.
        this(String.valueOf(text), origin, FontSpec.of(font), DrawColors.argb(color),
                (mask & 16) != 0 || maxWidth == null ? null : Float.valueOf(((Number) maxWidth).floatValue()),
                (mask & 32) != 0 ? HAlign.Start : HAlign.of(anchorX),
                (mask & 64) != 0 ? VerticalAlignment.Top : verticalOf(anchorY),
                (mask & 128) != 0 ? 0 : zIndex, 0.0f);
    }

    /**
     * The files' form with a primitive max width (added by diagram2; resolves the calls passing a
     * float): as the Object form with the same default mask.
     */
    public TextShape(String text, Point2 origin, FontSpec font, int color, float maxWidth, HAlign anchorX, VerticalAlignment anchorY,
            int zIndex, int mask) {
        // Same bits as the Object form, but the float maxWidth is boxed unless bit 16 is set,
        // since a primitive cannot be null.
        this(text, origin, font, color, (mask & 16) != 0 ? null : Float.valueOf(maxWidth), (mask & 32) != 0 ? HAlign.Start : HAlign.of(anchorX),
                (mask & 64) != 0 ? VerticalAlignment.Top : verticalOf(anchorY), (mask & 128) != 0 ? 0 : zIndex, 0.0f);
    }

    /** The vertical anchor an alias constant stands for (by name); null gives Top. */
    public static VerticalAlignment verticalOf(Object anchor) {
        if (anchor instanceof VerticalAlignment) {
            return (VerticalAlignment) anchor;
        }
        if (anchor instanceof Enum) {
            // Alias enums are matched by constant name, with Center folded into Middle; unknown
            // names, non-enum values and null all give Top.
            switch (((Enum) anchor).name()) {
                case "Middle":
                case "Center":
                    return VerticalAlignment.Middle;
                case "Baseline":
                    return VerticalAlignment.Baseline;
                case "Bottom":
                    return VerticalAlignment.Bottom;
                default:
                    return VerticalAlignment.Top;
            }
        }
        return VerticalAlignment.Top;
    }

    @Override
    public final int getZ() {
        return this.zIndex;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TextShape)) {
            return false;
        }
        TextShape o = (TextShape) other;
        // Rotation is compared with Float.compare, so the same text rotated differently is a
        // different command.
        return Objects.equals(o.text, this.text) && o.origin.equals(this.origin) && Objects.equals(o.font, this.font)
                && o.color == this.color && Objects.equals(o.maxWidth, this.maxWidth) && o.anchorX == this.anchorX
                && o.anchorY == this.anchorY && o.zIndex == this.zIndex && Float.compare(o.rotation, this.rotation) == 0;
    }

    @Override
    public int hashCode() {
        // Rotation is left out of the hash, which stays consistent with equals because equal
        // commands share every hashed field.
        return Objects.hash(this.text, this.origin, this.font, this.color, this.maxWidth, this.anchorX, this.anchorY, this.zIndex);
    }

    @Override
    public String toString() {
        return "Text(text=" + this.text + ", origin=" + this.origin + ", font=" + this.font + ", color="
                + ColorFormat.format(this.color) + ", anchor=" + this.anchorX + "/" + this.anchorY + ", z=" + this.zIndex + ")";
    }
}
