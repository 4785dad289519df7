/*
 * Supplies the composable drawn in an inline text placeholder, chosen by kind. c dispatches on
 * kind, casts first and second to the types that kind expects, and draws into the given composer.
 * The code and tag branches each wrap one line of text in a surface that fills the placeholder.
 * The component branch hands its content the alternate text.
 */
package unnamed;

/**
 * The content drawn in an inline paragraph's placeholders (Compose inline content: called with the
 * placeholder's alternate text, the composer and the changed flags), by kind:
 * 1 inline code (first a {@link CodeElement}, second its {@link InlineCodeStyle}): the code in the
 * code style on the code background, inside a 1-unit border, with the style's padding;
 * 2 a registered component (first the component's composable content, second its
 * {@link ComponentElement}): the component, given the alternate text (the element's label);
 * 3 a tag (first a {@link TagElement}, second the {@link MarkdownTheme}): the tag's text in the
 * link colour on a light tint of it, in a rounded chip.
 */
public final class on1 implements qm1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public on1(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object c(Object alternateText, Object composer, Object changed) {
        // The casts happen on every call, so a first or second of the wrong type fails only when
        // the content is drawn, not at construction.
        switch (kind) {
            case 1:
                code((CodeElement) first, (InlineCodeStyle) second, composer);
                break;
            case 2:
                // The component is invoked with the alternate text, the composer and a changed
                // value of 0.
                FnCalls.call(first, alternateText, composer, 0);
                break;
            case 3:
                tag((TagElement) first, (MarkdownTheme) second, composer);
                break;
            default:
                throw new IllegalStateException("Unknown inline content kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }

    private static void code(CodeElement element, InlineCodeStyle style, Object composer) {
        // Filling the whole placeholder makes the surface take the size the text reserved for it.
        UiModifier modifier = UiModifiers.fillMaxSize(ModifierCompanion.INSTANCE, 1f);
        UiMaterial.surface(modifier, style.shape, style.background, ColorOps.Unspecified, 1f, style.borderColor, new pm1() {
            @Override
            public Object m(Object c, Object ch) {
                // The code is kept to one line; its padding comes from the style's f and its text
                // style from the style's b.
                UiText.text(element.code, UiModifiers.padding(ModifierCompanion.INSTANCE, style.f), (TextStyleSpec) style.b, 1, false, 1,
                        1, null, c);
                return kotlin.Unit.INSTANCE;
            }
        }, composer);
    }

    private static void tag(TagElement element, MarkdownTheme theme, Object composer) {
        UiModifier modifier = UiModifiers.fillMaxSize(ModifierCompanion.INSTANCE, 1f);
        // One colour serves both the text style and, at 0.12 alpha, the chip's background.
        long color = theme.linkColor;
        // Only the colour is set; every other style argument is left null or zero.
        TextStyleSpec style = UiText.resolveStyle(null, color, 0L, null, null, null, 0L, null, 0, 0L);
        UiMaterial.surface(modifier, Shapes.rounded(4f), ColorOps.withAlpha(0.12f, color), color, 0f, ColorOps.Unspecified,
                new pm1() {
                    @Override
                    public Object m(Object c, Object ch) {
                        UiText.text(element.text, UiModifiers.padding(ModifierCompanion.INSTANCE, 4f, 0f), style, 1, false, 1, 1,
                                null, c);
                        return kotlin.Unit.INSTANCE;
                    }
                }, composer);
    }
}
