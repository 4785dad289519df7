/*
 * Captures eleven arguments at construction and replays them as one ButtonContent call each time
 * it is invoked with a composer. The composable body can therefore run again without the caller
 * passing the values a second time.
 */
package unnamed;

public final class ComposeContentBlock implements ComposableFunction {

    public final String text;

    public final Provider modifier;

    public final UiModifier fontFamily;

    public final BlockStyle textStyle;

    public final BlockAlignment alignment;

    public final ButtonSize overflow;

    public final CornerShape onClick;

    public final boolean enabled;

    public final boolean selected;

    public final int maxLines;

    public final int flags;

    public ComposeContentBlock(String str, Provider modifier, UiModifier fontFamily, BlockStyle textStyle, BlockAlignment alignment, ButtonSize overflow, CornerShape onClick, boolean enabled, boolean selected, int maxLines, int flags) {
        this.text = str;
        this.modifier = modifier;
        this.fontFamily = fontFamily;
        this.textStyle = textStyle;
        this.alignment = alignment;
        this.overflow = overflow;
        this.onClick = onClick;
        this.enabled = enabled;
        this.selected = selected;
        this.maxLines = maxLines;
        this.flags = flags;
    }

    @Override public final Object invoke(Object p1, Object p2) {
        ComposeContext composer = (ComposeContext) p1;
        ((Integer) p2).getClass();
        // maxLines is ORed with 1 and run through mixBits, then passed as the argument after the
        // composer, while flags goes through unchanged; the Integer in p2 is only null-checked,
        // never read.
        int mixedFlags = DiagramStyles.mixBits(this.maxLines | 1);
        UiHelpers.ButtonContent(text, modifier, fontFamily, textStyle, alignment, overflow, onClick, enabled, selected, composer, mixedFlags, flags);
        return UnitResult.INSTANCE;
    }
}
