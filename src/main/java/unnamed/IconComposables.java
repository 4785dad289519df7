/*
 * icon applies the default mask and then calls UiImages.icon: with bit 3 set, the tint is replaced
 * by the content colour read from the composer, and with bit 2 set, the modifier passed on is
 * null.
 */
package unnamed;

/** Icon under a name some files use; see {@link UiImages#icon}. */
public final class IconComposables {
    private IconComposables() {
    }

    /** Compose's Icon(painter, contentDescription, modifier, tint) with a default mask (bit 2 modifier, bit 3 tint = LocalContentColor). */
    public static void icon(Object painter, String contentDescription, UiModifier modifier, long tint, Object composer, int changed,
            int mask) {
        long t = (mask & 8) != 0 ? UiLocals.contentColor(composer) : tint;
        UiImages.icon(painter, contentDescription, (mask & 4) != 0 ? null : modifier, t, composer);
    }
}
