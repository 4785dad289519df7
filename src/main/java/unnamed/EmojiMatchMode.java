/*
 * Names the three int codes of an emoji match mode and turns a code into display text; any other
 * code prints as Invalid with its number, so 5 gives Invalid(value=5).
 */
package unnamed;

/** Emoji support match of a paragraph (Compose's EmojiSupportMatch): 0 Default, 1 None, 2 All. */
public final class EmojiMatchMode {
    public static final int Default = 0;
    public static final int None = 1;
    public static final int All = 2;

    private EmojiMatchMode() {
    }

    public static String describe(int mode) {
        switch (mode) {
            case Default: return "EmojiSupportMatch.Default";
            case None: return "EmojiSupportMatch.None";
            case All: return "EmojiSupportMatch.All";
            default: return "Invalid(value=" + mode + ")";
        }
    }
}
