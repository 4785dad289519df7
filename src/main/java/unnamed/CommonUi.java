/*
 * Builds every page from one scaffold. screenScaffold resolves the colours and title, lays out a
 * full-size column, draws topBar, then adds a weighted body box holding the content and, under it,
 * an optional bottom bar. topBar arranges a leading slot, a weighted title box and the trailing
 * actions in a 56 dp row. backButton is the default leading item. The hint overload of field
 * builds a decorator and hands it to the decorator overload, which draws the bordered text field.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The app's page frame and shared pieces of the pages of jobs 7 and 8: a page (screenScaffold)
 * is a column filling the screen in its background colour: a top bar (back button when asked,
 * the title, the page's actions at the end) over the content, which gets the rest of the height.
 */
public final class CommonUi {
    /** The rectangle shape. */
    public static final ShapeBase rectShape = Shapes.RECTANGLE;

    private CommonUi() {
    }

    /**
     * A page: modifier (null: none), title (a string resource, or titleText: a text or a (composer,
     * changed) content; null: no title),
     * navigationIcon (a (composer, changed) content in place of the back button), actions (a
     * (rowScope, composer, changed) content at the end of the top bar), showBack (a back button
     * that runs onBack), centerTitle, bottomBar ((composer, changed) under the content),
     * containerColor (0 or unspecified: the scheme's background), topBarColor (a Long, null: the
     * page's colour), snackbarHost (unused here: toasts show messages), scrollable (the content
     * scrolls), titleColor / contentColor (0: the scheme's), content ((paddingValues, composer,
     * changed)). changed / changed1 / defaults are the compiled call's flags.
     */
    public static void screenScaffold(UiModifier modifier, Integer titleRes, Object titleText, Object navigationIcon, Object actions,
            boolean showBack, boolean centerTitle, Object onBack, Object bottomBar, long containerColor, Object topBarColor,
            Object snackbarHost, boolean scrollable, long titleColor, long contentColor, Object content, Object composer,
            int changed, int changed1, int defaults) {
        Composer c = UiNodes.composer(composer);
        c.startReplaceGroup(0x5e3a01);
        ColorPalette scheme = (ColorPalette) c.consume(ThemeLocals.colorScheme);
        // A zero or unspecified containerColor falls back to the scheme's background, and that
        // resolved colour is also the top bar's default.
        long background = containerColor != 0L && ColorOps.isSpecified(containerColor) ? containerColor : scheme.background;
        // Only a Long counts: any other value, boxed Integer included, leaves the bar in the page
        // background.
        long barColor = topBarColor instanceof Long && ColorOps.isSpecified((Long) topBarColor) ? (Long) topBarColor : background;
        long textColor = titleColor != 0L && ColorOps.isSpecified(titleColor) ? titleColor : scheme.onBackground;
        // A resource id wins over titleText when both are given.
        Object title = titleRes != null ? UiImages.stringResource(titleRes, c) : titleText;
        UiModifier page = UiModifiers.background(UiModifiers.fillMaxSize(modifier != null ? modifier : ModifierCompanion.INSTANCE, 1f),
                background, Shapes.RECTANGLE);
        UiNodes.begin(c, LayoutPolicies.column(ArrangementSpec.Top, AlignmentValues.Start), page);
        topBar(c, title, textColor, barColor, navigationIcon, actions, showBack, centerTitle, onBack);
        // Weight 1 with fill gives the body all the height the top bar and bottom bar leave in the
        // column.
        UiModifier body = UiModifiers.weight(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), 1f, true);
        if (scrollable) {
            // The scroll state lives in this group's next slot; a missing or foreign value is
            // replaced by a state at offset 0, and once stored the position survives
            // recompositions.
            Object state = c.rememberedValue();
            if (!(state instanceof ScrollStateImpl)) {
                state = new ScrollStateImpl(0);
                c.updateRememberedValue(state);
            }
            body = UiModifiers.verticalScroll(body, (ScrollStateImpl) state, false);
        }
        UiNodes.begin(c, LayoutPolicies.box(AlignmentValues.TopStart, false), body);
        if (content != null) {
            // Content always gets zero padding, because the top bar sits above it in the column
            // rather than over it.
            FnCalls.call(content, new PaddingValuesImpl(0f, 0f, 0f, 0f), c, 0);
        }
        // Closes the body box before the bottom bar, so the bar is a sibling under the body, not
        // inside it.
        UiNodes.end(c);
        if (bottomBar != null) {
            FnCalls.call(bottomBar, c, 0);
        }
        // Closes the page column; every begin here needs its end, or the node tree falls out of
        // step.
        UiNodes.end(c);
        c.endReplaceGroup();
    }

    /** The top bar: [back or navigation icon] title [actions]. */
    static void topBar(Composer c, Object title, long textColor, long barColor, Object navigationIcon, Object actions,
            boolean showBack, boolean centerTitle, Object onBack) {
        // The row fills the width at a fixed 56 dp height in barColor, with padding of 4 and 0 dp
        // as passed.
        UiModifier bar = UiModifiers.padding(UiModifiers.background(UiModifiers.height(
                UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), 56f), barColor, Shapes.RECTANGLE), 4f, 0f);
        UiLayouts.row(bar, ArrangementSpec.Start, AlignmentValues.CenterVertically,
                (Function3<Object, Object, Object, Object>) (row, rc, rch) -> {
                    Composer r = UiNodes.composer(rc);
                    // navigationIcon takes precedence over showBack, and with neither a 12 dp
                    // spacer keeps the title off the edge. Each branch has its own group key, so
                    // switching branches replaces the slot instead of reusing it.
                    if (navigationIcon != null) {
                        r.startReplaceGroup(0x5e3a02);
                        FnCalls.call(navigationIcon, r, 0);
                        r.endReplaceGroup();
                    } else if (showBack) {
                        r.startReplaceGroup(0x5e3a03);
                        backButton(r, textColor, onBack);
                        r.endReplaceGroup();
                    } else {
                        r.startReplaceGroup(0x5e3a04);
                        UiLayouts.spacer(UiModifiers.size(ModifierCompanion.INSTANCE, 12f), r);
                        r.endReplaceGroup();
                    }
                    // Weight 1 lets the title box take all the width the leading item and actions
                    // leave, so a centred title is centred within that space.
                    UiModifier titleBox = UiModifiers.weight(ModifierCompanion.INSTANCE, 1f, true);
                    UiNodes.begin(r, LayoutPolicies.box(centerTitle ? AlignmentValues.Center : AlignmentValues.CenterStart, false),
                            titleBox);
                    // A String title is drawn as text in textColor; any other non-null title is
                    // called as composable content with the row's composer.
                    if (title instanceof String) {
                        AppText.simple(title, null, null, TextRole.TITLE_MEDIUM, textColor, null, 1, null, r);
                    } else if (title != null) {
                        FnCalls.call(title, r, 0);
                    }
                    UiNodes.end(r);
                    if (actions != null) {
                        // Actions are called after the title box with the row scope as their first
                        // argument, so they sit at the end of the row.
                        FnCalls.call(actions, row, r, 0);
                    }
                    return Unit.INSTANCE;
                }, c);
    }

    /** A back button ("‹", described 返回) that runs onBack (null: back on the navigation stack). */
    public static void backButton(Object composer, long color, Object onBack) {
        Object action = onBack != null ? onBack : (Function0<Unit>) () -> {
            Navigator.back();
            return Unit.INSTANCE;
        };
        // The content description gives the button an accessible label, since the glyph alone
        // carries none.
        UiMaterial.iconButton(action, UiModifiers.semantics(ModifierCompanion.INSTANCE, false,
                (kotlin.jvm.functions.Function1<SemanticsConfiguration, Unit>) conf -> {
                    conf.setContentDescription("返回");
                    return Unit.INSTANCE;
                }), true, color, (kotlin.jvm.functions.Function2<Object, Object, Object>) (ic, ich) -> {
                    // The glyph is drawn at 28 sp in the same colour the button itself receives.
                    UiText.materialText("‹", null, color, TextUnit.sp(28f), null, null, 0L, null, 0L, 1, true, 1, 1, null, null, ic, 0);
                    return Unit.INSTANCE;
                }, composer);
    }

    /** A full-width text field bound to state (an InputState) showing hint while empty, in a rounded outline. */
    public static void field(InputState state, String hint, boolean singleLine, int minLines, int maxLines, Object composer) {
        Composer c = UiNodes.composer(composer);
        uc0 s = (uc0) c.consume(ThemeLocals.colorScheme);
        TextStyleSpec style = UiText.resolveStyle(UiLocals.textStyle(c), s.q, TextUnit.sp(16f), null, null, null, 0L, null, 0, 0L);
        // The text is captured once per composition and the decorator compares this snapshot, so
        // the hint appears and disappears as recomposition follows the text.
        String text = String.valueOf(state.getText());
        Function3<Object, Object, Object, Object> decorator = (inner, dc, changed) -> {
            UiNodes.begin(dc, LayoutPolicies.box(AlignmentValues.TopStart, false), ModifierCompanion.INSTANCE);
            // The hint shows only while the text is empty and a hint was given, drawn in s.s at
            // 60% alpha with the resolved 16 sp style.
            if (text.isEmpty() && hint != null) {
                UiNodes.composer(dc).startReplaceGroup(0x5e3a05);
                UiText.materialText(hint, null, ColorOps.withAlpha(0.6f, s.s), 0L, null, null, 0L, null, 0L, 1, true, 1, 1, null,
                        style, dc, 0);
                UiNodes.composer(dc).endReplaceGroup();
            } else {
                // An empty group in the other branch keeps both branches the same shape, each
                // under its own key.
                UiNodes.composer(dc).startReplaceGroup(0x5e3a06);
                UiNodes.composer(dc).endReplaceGroup();
            }
            // The inner field is called after the hint inside a TopStart box, so it is laid over
            // the hint at the same corner.
            FnCalls.call(inner, dc, 0);
            UiNodes.end(dc);
            return Unit.INSTANCE;
        };
        field(state, decorator, singleLine, minLines, maxLines, c);
    }

    /** A full-width text field bound to state (an InputState) inside decorator (its hint: a FieldDecorator or a function), in a rounded outline. */
    public static void field(InputState state, Object decorator, boolean singleLine, int minLines, int maxLines, Object composer) {
        Composer c = UiNodes.composer(composer);
        uc0 s = (uc0) c.consume(ThemeLocals.colorScheme);
        TextStyleSpec style = UiText.resolveStyle(UiLocals.textStyle(c), s.q, TextUnit.sp(16f), null, null, null, 0L, null, 0, 0L);
        // Fills the width, adds a 1 dp border in s.A with 8 dp corners, then 12 and 10 dp padding
        // inside the border.
        UiModifier m = UiModifiers.padding(UiModifiers.border(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), 1f, s.A,
                Shapes.rounded(8f)), 12f, 10f);
        // Reading the text here makes the field's decoration follow it.
        state.textState.getValue();
        // Single-line forces 1 as the first line count; otherwise it is max(minLines, maxLines),
        // and the second count is at least 1. For minLines 3 and maxLines 2 both become 3; for
        // minLines 0, maxLines 4, multi-line, they are 4 and 1.
        UiTextFields.basicTextField(state, null, m, true, false, style, singleLine, singleLine ? 1 : Math.max(minLines, maxLines),
                Math.max(1, minLines), decorator, c);
    }
}
