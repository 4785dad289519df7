/*
 * Gathers unrelated static entry points: coroutine start helpers over Kotlin's intrinsics, small
 * parsers for key-value lines, quoted values, colours and font sizes, six names that all return
 * DefaultStyle.of(theme), and two Compose-style UI functions. The parsers share one convention:
 * unusable input yields null, and only parseColor and parseFontSize also append a WARNING
 * Diagnostic with code MERMAID-W012 to the caller's list. No method keeps state between calls, so
 * they can be called in any order.
 */
package unnamed;

import java.util.Map;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.jvm.functions.Function2;

/**
 * Static helpers of many areas (starting suspend blocks, ...). Members are added by whoever needs
 * one.
 */
public final class LayoutMetricsFactory {

    private LayoutMetricsFactory() {
    }

    /**
     * A new coroutine running block on receiver and completing into completion, not started and
     * not yet given to a dispatcher (kotlin createCoroutineUnintercepted).
     */
    public static Continuation createUnintercepted(Object receiver, Continuation completion, Object block) {
        // block must be a Function2 taking the receiver and a continuation; any other type fails
        // here with ClassCastException.
        return IntrinsicsKt.createCoroutineUnintercepted((Function2) block, receiver, completion);
    }

    /** continuation as its context's dispatcher runs it (kotlin intercepted). */
    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /**
     * Runs block on receiver right here with completion as its continuation; the block's result,
     * or COROUTINE_SUSPENDED (kotlin startCoroutineUninterceptedOrReturn).
     */
    public static Object invokeUndispatched(Object block, Object receiver, Continuation completion) {
        // A block that is already a BaseContinuationImpl is invoked directly, so the result is its
        // value or COROUTINE_SUSPENDED; any other Function2 is handed to wrapWithContinuationImpl
        // with the same receiver and completion.
        if (block instanceof BaseContinuationImpl) {
            return ((Function2) block).invoke(receiver, completion);
        }
        return IntrinsicsKt.wrapWithContinuationImpl((Function2) block, receiver, completion);
    }

    /** Asks the node's layout node to draw it again (a value its drawing depends on changed). */
    public static void invalidateNode(InputNodeBase node) {
        node.invalidateDraw();
    }

    public static KeyValue parseKeyValue(String line) {
        int colon = line.indexOf(':');
        // colon <= 0 rejects both a line with no colon (-1) and one that starts with a colon (0),
        // so ":x" gives null.
        if (colon <= 0) {
            return null;
        }
        // Only the first colon splits the line, so "a: b: c" gives key "a" and value "b: c"; a key
        // that trims to nothing, as in "  : x", also gives null.
        String key = DgText.trim(line.substring(0, colon));
        if (key.isEmpty()) {
            return null;
        }
        return new KeyValue(key, DgText.trim(line.substring(colon + 1)));
    }

    public static String unquote(String value) {
        String v = DgText.trim(value);
        // The text is trimmed first, and both ends must carry the same quote kind, so 'x" stays as
        // it is. A lone quote stays because the length must be at least 2, and only one layer is
        // stripped, so the inner text keeps its own spaces and quotes.
        if (v.length() >= 2 && (v.startsWith("\"") && v.endsWith("\"") || v.startsWith("'") && v.endsWith("'"))) {
            return v.substring(1, v.length() - 1);
        }
        return v;
    }

    /**
     * warning and diagnostic build the same WARNING-severity Diagnostic; which one is called never
     * changes the severity.
     */
    public static Diagnostic warning(String message, String code) {
        return new Diagnostic(Severity.WARNING, message, code);
    }

    public static Diagnostic diagnostic(String message, String code) {
        return new Diagnostic(Severity.WARNING, message, code);
    }

    public static ColorValue parseColor(Map config, List diagnostics, String key) {
        // A missing key gives null with no diagnostic; any other value is read through toString
        // and unquoted, so a quoted colour string is parsed without its quotes.
        Object raw = config.get(key);
        if (raw == null) {
            return null;
        }
        Integer argb = ColorNames.parse(unquote(raw.toString()));
        if (argb == null) {
            // The message quotes raw as it was given, before unquoting, and names the key under
            // themeVariables; the caller's list must accept additions.
            diagnostics.add(new Diagnostic(Severity.WARNING, "Invalid color '" + raw + "' for themeVariables." + key + " (ignored)",
                    "MERMAID-W012"));
            return null;
        }
        return new ColorValue(argb);
    }

    public static Float parseFontSize(String raw, List diagnostics) {
        String v = unquote(raw);
        // A trailing "px" is dropped and the rest trimmed, so "\"14px\"" becomes 14f; any other
        // unit is left in the text for DgNumbers.toFloatOrNull.
        if (v.endsWith("px")) {
            v = v.substring(0, v.length() - 2).trim();
        }
        Float f = DgNumbers.toFloatOrNull(v);
        // Zero and negative sizes are rejected like unparsable ones, so "0px" yields null plus one
        // warning that quotes the raw input.
        if (f == null || f <= 0f) {
            diagnostics.add(new Diagnostic(Severity.WARNING, "Invalid fontSize '" + raw + "' (ignored)", "MERMAID-W012"));
            return null;
        }
        return f;
    }

    public static ValuePair parseStyleParts(String text) {
        return StyleProps.parse(text);
    }

    /**
     * defaultStyle, of, metricsFor, prepare, fromTheme and create are interchangeable: each
     * returns DefaultStyle.of(theme) and adds nothing.
     */
    public static DefaultStyle defaultStyle(DiagramTheme theme) {
        return DefaultStyle.of(theme);
    }

    /** The diagram colours of a theme (= defaultStyle). (diag) */
    public static DefaultStyle of(DiagramTheme theme) {
        return DefaultStyle.of(theme);
    }

    /** The renderer colours and spacing of a theme (= defaultStyle; ArchimateDiagram's name). (diag2) */
    public static DefaultStyle metricsFor(DiagramTheme theme) {
        return DefaultStyle.of(theme);
    }

    /** The renderer colours of a theme, made ready before a surface draws (= defaultStyle; DiagramRenderer5's name). (s6) */
    public static DefaultStyle prepare(DiagramTheme theme) {
        return DefaultStyle.of(theme);
    }

    public static DefaultStyle fromTheme(DiagramTheme theme) {
        return DefaultStyle.of(theme);
    }

    /** The diagram colours of a theme (= defaultStyle; TimelineRenderer's name). (s7) */
    public static DefaultStyle create(DiagramTheme theme) {
        return DefaultStyle.of(theme);
    }

    /** Kotlin's parameter null check (WbsRenderer's form, no name): throws when value is null. (s7) */
    public static void checkNotNullParameter(Object value) {
        // The exception is requireNonNull's NullPointerException, and its message names no
        // parameter.
        java.util.Objects.requireNonNull(value, "parameter must not be null");
    }

    /** The time-series colours of a theme (axis, text, grid, series palette): TimeSeriesDiagram's scope. (s7) */
    public static DiagramScope createScope(DiagramTheme theme) {
        return ScopeFactory.create(theme);
    }

    /** Spacer(modifier) (screens). */
    public static void spacer(Object composer, UiModifier modifier) {
        // The arguments go to UiLayouts.spacer in the other order, modifier first and composer
        // second.
        UiLayouts.spacer(modifier, composer);
    }

    /**
     * The login page's agreement row (screens): the tick (AppUtils.SelectionIndicator: {@code checked};
     * a click runs onToggle) and the text 请阅读并同意《用户协议》和《隐私政策》 whose two titles open the pages
     * (onUserAgreement / onPrivacyPolicy) when {@code linksEnabled}.
     */
    public static void agreementCheckRow(boolean checked, Object onToggle, UiModifier modifier, boolean linksEnabled, Object onUserAgreement,
            Object onPrivacyPolicy, Object composer, int changed) {
        // composer must be a Composer, or the cast fails before anything is laid out.
        Composer c = (Composer) composer;
        // A single vertically centred row draws the tick first and then four text pieces in that
        // order, so the sentence reads left to right.
        AppWidgets.row(modifier, null, AlignmentValues.CenterVertically, false, 4f,
                (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (row, rc, ch) -> {
                    AppUtils.SelectionIndicator(checked, () -> FnCalls.call(onToggle), null, 0, null, 0, 0, (nn1) rc, 0);
                    // The first and third pieces are secondary-tone text, and the first one gets
                    // onToggle as its handler, so tapping the leading words toggles the tick just
                    // as the tick itself does.
                    AppText.simple(UiImages.stringResource(com.gz91.ai.R.string.login_need_agree_content_1, rc), null, TextTone.SECONDARY,
                            TextRole.BODY_SMALL, 0L, null, 1, onToggle, rc);
                    AppText.simple(UiImages.stringResource(com.gz91.ai.R.string.login_need_agree_content_2, rc), null, TextTone.LINK,
                            TextRole.BODY_SMALL, 0L, null, 1, linksEnabled ? onUserAgreement : null, rc);
                    AppText.simple(UiImages.stringResource(com.gz91.ai.R.string.login_need_agree_content_3, rc), null, TextTone.SECONDARY,
                            TextRole.BODY_SMALL, 0L, null, 1, null, rc);
                    AppText.simple(UiImages.stringResource(com.gz91.ai.R.string.login_need_agree_content_4, rc), null, TextTone.LINK,
                            TextRole.BODY_SMALL, 0L, null, 1, linksEnabled ? onPrivacyPolicy : null, rc);
                    return kotlin.Unit.INSTANCE;
                }, c, (modifier == null ? 1 : 0) | 2);
    }

    /**
     * Material 3's Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton,
     * floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets, content):
     * laid out by {@link UiMaterial#scaffold}; the content gets the content window insets as its
     * padding. Defaults (bits of defaults, in parameter order): no modifier, no bars, no snackbar
     * host, no button, end position, unspecified colours (the surrounding ones), no insets. The
     * button sits at the bottom end whatever the position.
     */
    public static void updateOffsetState(UiModifier modifier, Object topBar, Object bottomBar, Object snackbarHost,
            Object floatingActionButton, int floatingActionButtonPosition, long containerColor, long contentColor,
            Object contentWindowInsets, Object content, Object composer, int changed, int defaults) {
        Composer c = (Composer) composer;
        // The returned restart scope lets the runtime run this function again, and this key must
        // be the one endRestartGroup closes.
        c.startRestartGroup(-1219521777);
        // Each bit of defaults, in parameter order, replaces its argument: 1 modifier, 2 topBar, 4
        // bottomBar, 8 snackbarHost, 0x10 button, 0x20 position, 0x40 and 0x80 the colours, 0x100
        // insets. A null modifier also falls back to ModifierCompanion.INSTANCE. For example, 0x41
        // gives the plain modifier and an unspecified container colour and keeps every other
        // argument.
        UiModifier mod = (defaults & 1) != 0 || modifier == null ? ModifierCompanion.INSTANCE : modifier;
        Object top = (defaults & 2) != 0 ? null : topBar;
        Object bottom = (defaults & 4) != 0 ? null : bottomBar;
        Object snackbar = (defaults & 8) != 0 ? null : snackbarHost;
        Object fab = (defaults & 0x10) != 0 ? null : floatingActionButton;
        // The position defaults to 2, but fabPosition only travels into the restart block and is
        // never passed to UiMaterial.scaffold.
        int fabPosition = (defaults & 0x20) != 0 ? 2 : floatingActionButtonPosition;
        long container = (defaults & 0x40) != 0 ? ColorOps.Unspecified : containerColor;
        long contentCol = (defaults & 0x80) != 0 ? ColorOps.Unspecified : contentColor;
        Object insets = (defaults & 0x100) != 0 ? null : contentWindowInsets;
        // Density is read from the composition locals on every run. The insets become padding only
        // when they are an InsetsSource and the density is a DensityScope; otherwise the content
        // gets zero padding on all four sides.
        Object density = c.consume(CompositionLocals.localDensity);
        PaddingValues padding = insets instanceof InsetsSource && density instanceof DensityScope
                ? new InsetsPaddingValues((InsetsSource) insets, (DensityScope) density)
                : new PaddingValuesImpl(0f, 0f, 0f, 0f);
        // The padding scaffold hands to its content is dropped, and the padding built from the
        // insets is passed instead, along with the inner composer and changed flags.
        kotlin.jvm.functions.Function3<Object, Object, Object, Object> paddedContent = content == null ? null
                : (ignoredPadding, innerComposer, innerChanged) -> FnCalls.call(content, padding, innerComposer, innerChanged);
        UiMaterial.scaffold(mod, top, bottom, snackbar, fab, container, contentCol, paddedContent, c);
        // When the runtime returns no restart scope, no update block is stored and nothing re-runs
        // this call.
        RestartScope scope = c.endRestartGroup();
        if (scope != null) {
            // When every slot is null or of the expected type, the restart goes through a
            // RenderLambda built from the resolved values and the original changed and defaults.
            if (mod instanceof j53 && (top == null || top instanceof dg0) && (bottom == null || bottom instanceof pm1)
                    && (snackbar == null || snackbar instanceof pm1) && (fab == null || fab instanceof pm1)
                    && (insets == null || insets instanceof ft5) && (content == null || content instanceof dg0)) {
                scope.updateBlock = new RenderLambda((j53) mod, (dg0) top, (pm1) bottom, (pm1) snackbar, (pm1) fab, fabPosition,
                        container, contentCol, (ft5) insets, (dg0) content, changed, defaults);
            } else {
                // Slots of other function types: re-run with the same arguments.
                scope.updateBlock = (kotlin.jvm.functions.Function2<Object, Object, Object>) (again, ignored) -> {
                    // The re-run sets bit 1 of changed and reuses the already resolved arguments,
                    // so applying defaults again yields the same values.
                    updateOffsetState(mod, top, bottom, snackbar, fab, fabPosition, container, contentCol, insets, content, again,
                            changed | 1, defaults);
                    return kotlin.Unit.INSTANCE;
                };
            }
        }
    }

    /**
     * The ER diagram palette (StyleSheet ER role) from a theme: entities in the fill/border/text
     * colours, relation label boxes on the surface colour, notes on the variant surface, relation
     * lines in the theme's line colour. (erd)
     */
    public static StyleSheet createStyleSheet(DiagramTheme theme) {
        ColorScheme c = theme.colors;
        // border and text are each passed twice, and their positions must match the StyleSheet
        // constructor's order: fill, border, text, surface, surfaceVariant, border, text,
        // lineColor.
        return new StyleSheet(c.fill, c.border, c.text, c.surface, c.surfaceVariant, c.border, c.text, c.lineColor);
    }

    /** {@link #intercepted} under the name DeferredAwaiter calls it by. (s4e) */
    public static Continuation contextOf(Continuation continuation) {
        return intercepted(continuation);
    }
}
