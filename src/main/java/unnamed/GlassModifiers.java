/*
 * Adds the glass look to a modifier as a draw-behind step. The panel's GlassSettings are read from
 * its GlassState each time the step draws.
 */
package unnamed;

/**
 * The glass look as a modifier: behind the content, a white tint at the settings' tint alpha and,
 * along the top edge, a 1 dp highlight at the highlight alpha (no pixels are blurred here).
 */
public final class GlassModifiers {
    private GlassModifiers() {
    }

    public static Modifier glass(UiModifier modifier, GlassState state, Object composer) {
        GlassSettings settings = state.settings;
        return UiModifiers.drawBehind(modifier, (kotlin.jvm.functions.Function1<DrawScope, kotlin.Unit>) scope -> {
            // Nothing is drawn until the panel's effect has marked the settings ready.
            if (!settings.ready) {
                return kotlin.Unit.INSTANCE;
            }
            long size = scope.getSize();
            // The tint covers the whole draw area, starting at the origin.
            scope.drawRect(ColorOps.withAlpha(settings.tintAlpha, ColorOps.White), OffsetValues.Zero, size, 1f, Fill.INSTANCE,
                    BlendModes.SrcOver);
            // The highlight strip spans the full width and is one dp tall, converted to pixels
            // with the scope's density.
            float edge = scope.dpToPx(1f);
            scope.drawRect(ColorOps.withAlpha(settings.highlightAlpha, ColorOps.White), OffsetValues.Zero,
                    SizeValues.pack(SizeValues.width(size), edge), 1f, Fill.INSTANCE, BlendModes.SrcOver);
            return kotlin.Unit.INSTANCE;
        });
    }
}
