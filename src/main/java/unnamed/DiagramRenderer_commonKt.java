/*
 * Exposes the pie chart's colour settings as a static helper, passing the diagram theme straight
 * to DotIrBuilder.createSettings.
 */
package unnamed;

/** File-level functions of the shared diagram renderers. */
public final class DiagramRenderer_commonKt {
    private DiagramRenderer_commonKt() {
    }

    /** A pie chart's colours (slice palette, border, label text, background) from the theme. */
    public static PieSettings create(DiagramTheme theme) {
        return DotIrBuilder.createSettings(theme);
    }
}
