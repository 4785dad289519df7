/*
 * Supplies the default GlassStyle through a CompositionLocal named LocalGlassStyle.
 */
package unnamed;

/** The glass look's CompositionLocal: style (default: 24 dp blur, 55 % tint, 18 % highlight). */
public final class GlassLocals {
    public static final CompositionLocal style = CompositionLocal.withDefault(new GlassStyle(24f, 0.55f, 0.18f), "LocalGlassStyle");

    private GlassLocals() {
    }
}
