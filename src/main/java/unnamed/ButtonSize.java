package unnamed;

/**
 * The app button's sizes (MEDIUM, SMALL, MINI; the first commit's Size2 enum, whose name the
 * diagram engine now uses for a width and height): height, text size and side padding of each.
 */
public enum ButtonSize {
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
