/*
 * Passes only the modifier and composer to UiLayouts.box; changed is accepted but not passed on.
 */
package unnamed;

/** A Box without content under the name some files draw it by (Compose's Box(modifier)); see {@link UiLayouts}. */
public final class BoxLayout {
    private BoxLayout() {
    }

    public static void draw(UiModifier modifier, Object composer, int changed) {
        UiLayouts.box(modifier, composer);
    }
}
