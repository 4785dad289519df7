/*
 * Pairs two packed colours read from the colour scheme provided to the composition. Both factories
 * cast that scheme to uc0, so it must be one. The nested classes hold a single shared semi-bold
 * label setting.
 */
package unnamed;

/**
 * The chat's own colours over the current scheme: a(composer) = the other side's message bubble
 * (a = container, b = content), b(composer) = the accent (a = the accent colour of text actions).
 */
public final class uj5 {
    public final long a;
    public final long b;

    public uj5(long a, long b) {
        this.a = a;
        this.b = b;
    }

    /** The other side's bubble: surfaceContainerHigh with onSurface text. */
    public static uj5 a(Object composer) {
        // Reads the scheme anew on each call, so the returned pair follows whatever scheme is
        // provided at the call site.
        uc0 s = (uc0) UiNodes.composer(composer).consume(ThemeLocals.colorScheme);
        return new uj5(s.F, s.q);
    }

    /** The accent of text actions: primary, with onPrimary. */
    public static uj5 b(Object composer) {
        // Same lookup as in a; only the two roles picked differ.
        uc0 s = (uc0) UiNodes.composer(composer).consume(ThemeLocals.colorScheme);
        return new uj5(s.a, s.b);
    }

    /**
     * The accent label's text settings (UtilityHelpers.accentLabel reads {@code uj5.b.a.c}, the font
     * weight of its text: semi-bold). (uh3)
     */
    public static final class b {
        /**
         * A single shared instance, so every reader of b.a sees the same weight object.
         */
        public static final LabelText a = new LabelText(FontWeight.SEMI_BOLD);

        private b() {
        }
    }

    /** A label's text settings: c its font weight. (uh3) */
    public static final class LabelText {
        public final FontWeight c;

        public LabelText(FontWeight c) {
            this.c = c;
        }
    }
}
