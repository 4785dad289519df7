/*
 * Layout wrappers that fill in defaults and forward to UiLayouts and UiMaterial: a full-width
 * column, a surface and a box. Each reads its mask first, so a parameter marked absent, or passed
 * as null, falls back to a fixed default before the call.
 */
package unnamed;

/** Containers under this name. */
public final class Containers {
    private Containers() {
    }

    /**
     * A full-width column holding content ((column scope, composer, changed)); modifier (null: none),
     * vertical arrangement (null: top) and horizontal alignment (null: start) as given, mask bit k:
     * parameter k absent. The fourth parameter (unused here) is absent in every call.
     */
    public static void Container(UiModifier modifier, Object arrangement, Object alignment, Object unused, Object content,
            Object composer, int changed, int mask) {
        // Bit 0 of mask, or a null modifier, selects the empty modifier companion; for example
        // mask 5 (bits 0 and 2) drops the modifier and the alignment but keeps the given
        // arrangement.
        UiModifier m = (mask & 1) != 0 || modifier == null ? ModifierCompanion.INSTANCE : modifier;
        Object a = (mask & 2) != 0 || arrangement == null ? ArrangementSpec.Top : arrangement;
        Object h = (mask & 4) != 0 || alignment == null ? AlignmentValues.Start : alignment;
        // fillMaxWidth with fraction 1 makes the column span the whole available width before the
        // arrangement and alignment place its children.
        UiLayouts.column(UiModifiers.fillMaxWidth(m, 1f), a, h, content, composer);
    }

    /**
     * Material's Surface(modifier, shape, color, clip, tonalElevation, content) with defaults (mask bit k:
     * parameter k absent: no modifier, a rectangle, the scheme's surface colour); content is a
     * (composer, changed) function. Elevation is not drawn here (s11).
     */
    public static void surface(UiModifier modifier, Object shape, Object color, boolean clip, float tonalElevation, Object content,
            Object composer, int changed, int mask) {
        // Unlike Container, a missing modifier is not replaced by the companion here; it is passed
        // on as null.
        UiModifier m = (mask & 1) != 0 ? null : modifier;
        Object s = (mask & 2) != 0 || shape == null ? Shapes.RECTANGLE : shape;
        // A colour given as a boxed value is unboxed to its packed long; when absent, the surface
        // colour is read from the theme through the composer.
        long c = (mask & 4) != 0 || color == null ? ThemeSource.colors(composer).surface : ColorOps.unbox(color);
        UiMaterial.surface(m, s, c, ColorOps.Unspecified, 0f, ColorOps.Unspecified, content, composer);
    }

    /** Compose's Box(modifier, propagateMinConstraints, content) with the content at the top start (s11). */
    public static void panel(UiModifier modifier, boolean propagateMinConstraints, Object content, Object composer, int changed) {
        // The content is placed at TopStart and composed with the caller's composer.
        UiLayouts.box(modifier, AlignmentValues.TopStart, propagateMinConstraints, content, composer);
    }
}
