package unnamed;

/**
 * Static helpers of many areas. Members are added by whoever needs one.
 */
public final class ColorParser {
    /** A preset (empty) stack trace for exceptions that do not capture one. */
    public static final StackTraceElement[] TRACE = new StackTraceElement[0];

    private ColorParser() {
    }

    /** The SMS-login page (see LoginPages.sms); changed is the caller's flags. */
    public static void renderContent(PhoneLoginViewModel viewModel, Object composer, int changed) {
        LoginPages.sms(viewModel, composer, changed);
    }

    /** A diagram colour from its text (ColorNames forms), or null when it is no colour. */
    public static ColorValue2 parseColor(String text) {
        Integer argb = ColorNames.parse(text);
        return argb == null ? null : new ColorValue2(argb.intValue());
    }

    /** A diagram colour from its text (ColorNames forms), or null when it is no colour. */
    public static ColorFormat parse(String text) {
        Integer argb = ColorNames.parse(text);
        return argb == null ? null : new ColorFormat(argb.intValue());
    }

    /**
     * The painter of an async image's request, remembered while the request stays the same
     * (AsyncPainters.rememberState); loader null: the composition's context loads. (grab2)
     */
    public static ImageStateHolder rememberImageState(AsyncPainter request, ImageLoaderRef loader, Object transform, Object onState,
            Object contentScale, Object composer, int changed) {
        return AsyncPainters.rememberState(request, loader, transform, onState, contentScale, composer);
    }

    /**
     * A graph label's text as shown (DOT): the label text with one pair of surrounding quotes
     * removed and the line-break escapes \n, \l, \r turned into newlines; "" for no label. (diag4)
     */
    public static String cleanLabel(DiagramLabel label) {
        String text = DiagramLabel.textOf(label);
        if (text == null) {
            return "";
        }
        String t = text.trim();
        if (t.length() >= 2 && t.charAt(0) == '"' && t.charAt(t.length() - 1) == '"') {
            t = t.substring(1, t.length() - 1);
        }
        return t.replace("\\n", "\n").replace("\\l", "\n").replace("\\r", "\n");
    }

    /**
     * A selectable list entry on a surface (SurfaceContentFunction restarts it; s5): a row of the
     * leading slot, the name (over key when supplementary) and the trailing slot. A click calls
     * onClick(model), a long press onLongClick(model), both only when enabled; selected gives it
     * the secondary container colour, and a selected entry with onValueChange shows the name as a
     * one-line field reporting each edit to onValueChange. modifier, colors, shape and textStyle
     * are read when it is shown: the entry's modifier, container colour (a packed colour, boxed),
     * shape and the name's text style; null, or a null answer, takes the default. changed,
     * changed1: the compiled call's flags; defaults: mask of absent parameters (bit k = parameter
     * k), whose nulls above already stand for the defaults.
     */
    public static void render(String name, String key, ComponentModel model, boolean enabled, boolean supplementary,
            Callback onClick, Provider modifier, Callback onLongClick, Provider colors, Provider shape, boolean selected,
            Provider textStyle, Callback onValueChange, ContentSlot leading, ContentSlot trailing, Object composer, int changed,
            int changed1, int defaults) {
        Composer c = UiNodes.composer(composer);
        c.startReplaceGroup(-1539408291);
        ColorPalette palette = ThemeColors.current(c);
        Object m = modifier != null ? modifier.invoke() : null;
        Object color = colors != null ? colors.invoke() : null;
        Object entryShape = shape != null ? shape.invoke() : null;
        Object style = textStyle != null ? textStyle.invoke() : null;
        long container = color instanceof Long ? (Long) color : selected ? palette.secondaryContainer : palette.surface;
        UiModifier entry = UiModifiers.combinedClickable(m instanceof UiModifier ? (UiModifier) m : ModifierCompanion.INSTANCE, null,
                enabled, null, null, onLongClick != null ? (kotlin.jvm.functions.Function0<Object>) () -> onLongClick.invoke(model) : null,
                null, (kotlin.jvm.functions.Function0<Object>) () -> onClick != null ? onClick.invoke(model) : kotlin.Unit.INSTANCE);
        TextStyleSpec nameStyle = style instanceof TextStyleSpec ? (TextStyleSpec) style : null;
        UiMaterial.surface(entry, entryShape, container, ColorOps.Unspecified, 0f, ColorOps.Unspecified,
                (kotlin.jvm.functions.Function2<Object, Object, Object>) (surfaceComposer, surfaceChanged) -> {
                    UiLayouts.row(UiModifiers.padding(ModifierCompanion.INSTANCE, 16f, 12f), ArrangementSpec.spacedBy(12f),
                            AlignmentValues.CenterVertically,
                            (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (rowScope, rowComposer, rowChanged) -> {
                                if (leading != null) {
                                    FnCalls.call(leading, rowComposer, 0);
                                }
                                UiLayouts.column(((LayoutScopeImpl) rowScope).weight(ModifierCompanion.INSTANCE, 1f, true),
                                        ArrangementSpec.Top, AlignmentValues.Start,
                                        (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (colScope, colComposer, colChanged) -> {
                                            if (selected && onValueChange != null) {
                                                UiTextFields.basicTextField(name != null ? name : "", onValueChange, ModifierCompanion.INSTANCE,
                                                        enabled, false, nameStyle, true, 1, 1, null, colComposer);
                                            } else {
                                                UiText.materialText(name != null ? name : "", ModifierCompanion.INSTANCE, 0L, 0L, null, null, 0L,
                                                        null, 0L, 1, true, 1, 1, null, nameStyle, colComposer, 0);
                                            }
                                            if (supplementary && key != null) {
                                                UiText.materialText(key, ModifierCompanion.INSTANCE, palette.onSurfaceVariant, 0L, null, null, 0L,
                                                        null, 0L, 1, true, 1, 1, null, null, colComposer, 0);
                                            }
                                            return kotlin.Unit.INSTANCE;
                                        }, rowComposer);
                                if (trailing != null) {
                                    FnCalls.call(trailing, rowComposer, 0);
                                }
                                return kotlin.Unit.INSTANCE;
                            }, surfaceComposer);
                    return kotlin.Unit.INSTANCE;
                }, c);
        c.endReplaceGroup();
    }
}
