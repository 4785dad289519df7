/*
 * Immutable pair of packed colour longs with value equality, plus the shared default pair and the
 * composition local that supplies it when nothing is provided.
 */
package unnamed;

/**
 * The colours of text selection (Compose's TextSelectionColors): the selection handles and the
 * background behind selected text, as Compose colour longs. {@link #key} is LocalTextSelectionColors
 * (default: Compose's blue 0xFF4286F4 handles, the same at 40 % alpha behind the text).
 */
public final class TextSelectionColors {
    private static final long DEFAULT_SELECTION_COLOR = ColorOps.fromArgb(0xFF4286F4);

    /**
     * The background derives from the handle colour through withAlpha at 0.4, so changing
     * DEFAULT_SELECTION_COLOR moves both.
     */
    public static final TextSelectionColors DEFAULT =
            new TextSelectionColors(DEFAULT_SELECTION_COLOR, ColorOps.withAlpha(0.4f, DEFAULT_SELECTION_COLOR));

    public static final CompositionLocal key = CompositionLocal.withDefault(DEFAULT, "LocalTextSelectionColors");

    public final long handleColor;
    public final long backgroundColor;

    public TextSelectionColors(long handleColor, long backgroundColor) {
        this.handleColor = handleColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public boolean equals(Object other) {
        // Compares both longs exactly, so colours that differ only in alpha are unequal; hashCode
        // mixes the same two values.
        return other instanceof TextSelectionColors && ((TextSelectionColors) other).handleColor == handleColor
                && ((TextSelectionColors) other).backgroundColor == backgroundColor;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(handleColor) * 31 + Long.hashCode(backgroundColor);
    }
}
