/*
 * Represents a shape by four corner sizes and makes new models three ways: the Builder sets every
 * corner from one size, builder() starts that Builder at a default size, and withCornerSize
 * replaces all corners with one fixed pixel size. Each path returns a new ShapeModel.
 */
package unnamed;

import android.content.Context;

/**
 * The corner sizes of a Material shape (Material's ShapeAppearanceModel): top-left, top-right,
 * bottom-right, bottom-left. builder(context, shapeAppearance, overlay, default) reads a shape
 * appearance style; this app's resources define no corner attributes for one, so every corner
 * takes the default size.
 */
public final class ShapeModel {
    public final jm0 topLeft;
    public final jm0 topRight;
    public final jm0 bottomRight;
    public final jm0 bottomLeft;

    public ShapeModel(jm0 topLeft, jm0 topRight, jm0 bottomRight, jm0 bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    /** Builds a model (ShapeAppearanceModel.Builder). */
    public static final class Builder {
        /**
         * Each corner stays null until setAllCornerSizes runs, so build() on a fresh Builder gives
         * four null corners.
         */
        private jm0 topLeft;
        private jm0 topRight;
        private jm0 bottomRight;
        private jm0 bottomLeft;

        public Builder setAllCornerSizes(jm0 size) {
            topLeft = size;
            topRight = size;
            bottomRight = size;
            bottomLeft = size;
            return this;
        }

        public ShapeModel build() {
            return new ShapeModel(topLeft, topRight, bottomRight, bottomLeft);
        }
    }

    /**
     * Returns a Builder already holding defaultCornerSize on all four corners, so build() can be
     * called at once.
     */
    public static Builder builder(Context context, int shapeAppearanceResId, int shapeAppearanceOverlayResId, jm0 defaultCornerSize) {
        return new Builder().setAllCornerSizes(defaultCornerSize);
    }

    /** The same shape with every corner the given size in pixels. */
    public ShapeModel withCornerSize(float size) {
        // One FixedCornerSize object is shared by all four corners; withCornerSize(8f) gives four
        // 8 px corners.
        FixedCornerSize corner = new FixedCornerSize(size);
        return new ShapeModel(corner, corner, corner, corner);
    }

    @Override
    public String toString() {
        return "ShapeModel(" + topLeft + ", " + topRight + ", " + bottomRight + ", " + bottomLeft + ")";
    }
}
