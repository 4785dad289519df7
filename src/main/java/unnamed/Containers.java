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
        UiModifier m = (mask & 1) != 0 || modifier == null ? ModifierCompanion.INSTANCE : modifier;
        Object a = (mask & 2) != 0 || arrangement == null ? ArrangementSpec.Top : arrangement;
        Object h = (mask & 4) != 0 || alignment == null ? AlignmentValues.Start : alignment;
        UiLayouts.column(UiModifiers.fillMaxWidth(m, 1f), a, h, content, composer);
    }
}
