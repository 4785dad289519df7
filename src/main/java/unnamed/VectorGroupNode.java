/*
 * Immutable value form of a vector group node with its full transform, clip commands and children.
 * Equality compares every field, floats with == and the lists through their own equals, so two
 * trees are equal only when built from matching parts down to the leaves. hashCode folds the same
 * fields in the same order, so nodes that compare equal field by field hash alike.
 */
package unnamed;

import java.util.List;

/**
 * A group of an image vector (Compose's VectorGroup): a transform (rotation and scale about the
 * pivot, then translation), a clip path and child nodes.
 */
public final class VectorGroupNode extends VectorNode implements FontFace {
    public final String name;
    public final float rotation;
    public final float pivotX;
    public final float pivotY;
    public final float scaleX;
    public final float scaleY;
    public final float translationX;
    public final float translationY;
    /** The clip path's commands (PathNode values). */
    public final List clipPathData;
    /** The children, VectorNode each. */
    public final List children;

    public VectorGroupNode(String name, float rotation, float pivotX, float pivotY, float scaleX, float scaleY,
                           float translationX, float translationY, List clipPathData, List children) {
        this.name = name;
        this.rotation = rotation;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.translationX = translationX;
        this.translationY = translationY;
        this.clipPathData = clipPathData;
        this.children = children;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VectorGroupNode)) {
            return false;
        }
        VectorGroupNode o = (VectorGroupNode) other;
        // Floats are compared with ==, so a node holding a NaN in any transform field equals only
        // itself and never a separate copy.
        return Coroutines.areEqual(name, o.name) && rotation == o.rotation && pivotX == o.pivotX && pivotY == o.pivotY
                && scaleX == o.scaleX && scaleY == o.scaleY && translationX == o.translationX
                && translationY == o.translationY && Coroutines.areEqual(clipPathData, o.clipPathData)
                && Coroutines.areEqual(children, o.children);
    }

    @Override
    public int hashCode() {
        // Seeds with the name's hash, then for each later field multiplies by 31 and adds that
        // field's hash; a null name or a null list contributes 0.
        int h = name == null ? 0 : name.hashCode();
        h = 31 * h + Float.hashCode(rotation);
        h = 31 * h + Float.hashCode(pivotX);
        h = 31 * h + Float.hashCode(pivotY);
        h = 31 * h + Float.hashCode(scaleX);
        h = 31 * h + Float.hashCode(scaleY);
        h = 31 * h + Float.hashCode(translationX);
        h = 31 * h + Float.hashCode(translationY);
        h = 31 * h + (clipPathData == null ? 0 : clipPathData.hashCode());
        return 31 * h + (children == null ? 0 : children.hashCode());
    }
}
