/*
 * Holds the four values that set a card's look, plus the app-wide default that CardStyles falls
 * back to when no other style is provided.
 */
package unnamed;

/**
 * How a card looks (RankUtil.cardBox): a band of shadowSize dp in shadowColor along its top, its
 * containerColor, and contentPadding dp around the content.
 */
public final class CardStyle {
    /**
     * Colors are packed longs as ColorOps builds them; shadowSize and contentPadding are in dp,
     * not pixels.
     */
    public final long shadowColor;
    public final float shadowSize;
    public final long containerColor;
    public final float contentPadding;

    public CardStyle(long shadowColor, float shadowSize, long containerColor, float contentPadding) {
        this.shadowColor = shadowColor;
        this.shadowSize = shadowSize;
        this.containerColor = containerColor;
        this.contentPadding = contentPadding;
    }

    /** The app's card: a faint 2 dp top shadow on white, 16 dp padding. */
    public static final CardStyle DEFAULT = new CardStyle(ColorOps.fromArgb(0x14000000), 2f, ColorOps.White, 16f);
}
