/*
 * Three fixed sizes, each carrying its height, text size and side padding in public final fields.
 */
package unnamed;

/**
 * The app button's sizes (the first commit's Size2 enum, whose name the diagram engine uses for a
 * width and height): height, text size and side padding of each.
 * Ordinals follow declaration order (MEDIUM=0, SMALL=1, MINI=2), so reordering changes ordinal()
 * and compareTo.
 */
public enum ButtonSize {
    /**
     * Arguments are given as height, text size, padding: SMALL is 36 high with 14 text and 16
     * padding, and all three shrink from MEDIUM to MINI.
     */
    MEDIUM(44f, 16f, 20f), SMALL(36f, 14f, 16f), MINI(28f, 12f, 10f);

    public final float height;
    public final float textSize;
    public final float horizontalPadding;

    ButtonSize(float height, float textSize, float horizontalPadding) {
        this.height = height;
        this.textSize = textSize;
        this.horizontalPadding = horizontalPadding;
    }
}
