/*
 * Describes a shape's outline at one size in one of three forms and turns it into drawing and
 * clipping calls. The factories fix kind and bounds at creation. toPath lets any form become a
 * path, and draw and clip pick a direct canvas call per kind where one fits, falling back to that
 * path.
 */
package unnamed;

/**
 * The outline of a shape at a given size (Compose's Outline): a rectangle, a rounded rectangle, or
 * a path. {@link #bounds} is the rectangle around it.
 */
public final class ShapeOutline implements b52 {
    public static final int RECTANGLE = 0, ROUNDED = 1, GENERIC = 2;

    public final int kind;
    public final BoundsRect rect;
    public final RoundRect roundRect;
    public final PathWrapper path;

    private ShapeOutline(int kind, BoundsRect rect, RoundRect roundRect, PathWrapper path) {
        this.kind = kind;
        this.rect = rect;
        this.roundRect = roundRect;
        this.path = path;
    }

    public static ShapeOutline rectangle(BoundsRect rect) {
        return new ShapeOutline(RECTANGLE, rect, null, null);
    }

    public static ShapeOutline rounded(RoundRect roundRect) {
        // Bounds come from the round rect's edges, so getBounds works for every kind.
        return new ShapeOutline(ROUNDED, new BoundsRect(roundRect.left, roundRect.top, roundRect.right, roundRect.bottom),
                roundRect, null);
    }

    public static ShapeOutline generic(PathWrapper path) {
        // The generic bounds are read from the path when the outline is made.
        return new ShapeOutline(GENERIC, path.getBounds(), null, path);
    }

    public BoundsRect getBounds() {
        return rect;
    }

    /** The outline as a path. */
    public PathWrapper toPath() {
        // A generic outline returns its own path object; the other kinds build a new path on every
        // call.
        if (path != null) {
            return path;
        }
        PathWrapper p = new PathWrapper(new android.graphics.Path());
        if (roundRect != null) {
            PathWrapper.addRoundRect(p, roundRect);
        } else {
            p.path.addRect(rect.left, rect.top, rect.right, rect.bottom, android.graphics.Path.Direction.CCW);
        }
        return p;
    }

    /** Draws the outline filled or stroked with a colour. */
    public void draw(DrawScope scope, long color, float alpha, DrawStyle style) {
        // Folds alpha into the colour's own alpha: colour alpha 0.8 with alpha 0.5 gives 0.4,
        // which is why drawRect below passes 1f.
        long c = alpha != 1f ? ColorOps.withAlpha(ColorOps.alphaOf(color) * alpha, color) : color;
        if (kind == RECTANGLE) {
            scope.drawRect(c, rect.topLeft(), rect.size(), 1f, style, BlendModes.SrcOver);
        } else if (kind == ROUNDED && roundRect.topLeft == roundRect.topRight && roundRect.topLeft == roundRect.bottomLeft
                && roundRect.topLeft == roundRect.bottomRight) {
            // All four radii compare equal with ==, so one radius covers every corner; unequal
            // corners are drawn through the path.
            scope.drawRoundRect(c, rect.topLeft(), rect.size(), roundRect.topLeft, style);
        } else {
            scope.drawPath(toPath(), c, style);
        }
    }

    /** Draws the outline with a brush. */
    public void draw(DrawScope scope, Brush brush, float alpha, DrawStyle style) {
        // Only rectangles get a direct call here; rounded outlines also go through the path, with
        // alpha passed to the call instead of folded in.
        if (kind == RECTANGLE) {
            scope.drawRectWithBrush(brush, rect.topLeft(), rect.size(), alpha, style, BlendModes.SrcOver);
        } else {
            scope.drawPath(toPath(), brush, alpha, style, BlendModes.SrcOver);
        }
    }

    /** Clips what the scope's canvas draws next to this outline. */
    public void clip(NativeCanvas canvas) {
        if (kind == RECTANGLE) {
            canvas.clipRect(rect.left, rect.top, rect.right, rect.bottom, 1);
        } else {
            canvas.clipPath(toPath(), 1);
        }
    }

    @Override
    public String toString() {
        return kind == RECTANGLE ? "Outline.Rectangle(" + rect + ")" : kind == ROUNDED ? "Outline.Rounded(" + roundRect + ")"
                : "Outline.Generic(" + rect + ")";
    }
}
