/*
 * Holds runtime helpers: a state factory, the undispatched start of a suspend block inside a
 * coroutine, and a code viewer that splits highlighted tokens into source lines and emits one
 * styled text per line. The viewer reads its styling from an optional theme object by reflection,
 * with fixed fallbacks, and pairs each begin with its end inside one replace group.
 */
package unnamed;

/** Runtime functions under this name: mutableStateOf. */
public final class ComposeRuntime {
    private ComposeRuntime() {
    }

    public static SnapshotMutableState mutableStateOf(Object value) {
        return new SnapshotMutableState(value);
    }

    /**
     * Runs a suspend block at once in {@code coroutine} with {@code receiver} (kotlinx's
     * startUndispatchedOrReturn, grab): the block's result, or COROUTINE_SUSPENDED when it suspended or
     * the coroutine still waits for children (the coroutine resumes its caller later); a failure is
     * thrown. alwaysRethrow is kept for the callers' signature (failures are always rethrown here).
     */
    public static Object startUndispatched(AbstractCoroutine coroutine, boolean alwaysRethrow, Object receiver, Object block) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result;
        try {
            // The block gets receiver plus the coroutine as its last argument, so a later
            // suspension resumes through the coroutine rather than this caller.
            result = FnCalls.call(block, receiver, coroutine);
        } catch (Throwable e) {
            // A thrown failure is turned into a result so it passes through makeCompleting like a
            // value and the job records it before it is rethrown below.
            result = new CompletedFailure(e, false);
        }
        if (result == suspended) {
            return suspended;
        }
        Object state = coroutine.makeCompleting(result);
        // COMPLETING_WAITING means children are still running; the caller then sees a suspension.
        if (state == JobStates.COMPLETING_WAITING) {
            return suspended;
        }
        if (state instanceof CompletedFailure) {
            Throwable cause = ((CompletedFailure) state).cause;
            // rethrow always throws, so the outer throw only satisfies the compiler; the type
            // parameter lets a checked cause through without a throws clause.
            throw ComposeRuntime.<RuntimeException>rethrow(cause);
        }
        return state;
    }

    /**
     * A public field of the Markdown theme by name (the theme is read this way so that this runtime
     * class does not need the Markdown theme class to compile), or {@code fallback}.
     */
    private static Object themeValue(Object theme, String field, Object fallback) {
        if (theme == null) {
            return fallback;
        }
        try {
            // getField finds only public fields, inherited ones included; a missing or
            // inaccessible field, or a null value, all yield fallback.
            Object value = theme.getClass().getField(field).get(theme);
            return value != null ? value : fallback;
        } catch (ReflectiveOperationException e) {
            return fallback;
        }
    }

    /** Throws {@code error} as it is (checked or not). */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable error) throws T {
        throw (T) error;
    }

    /**
     * Draws highlighted code (grab): a rounded code-block background, horizontally scrollable unless
     * softWrap, one text line per source line (at most maxLines) coloured per token kind
     * (ColorMapping's palette on its background while it is enabled, else SyntaxTheme), with line
     * numbers when asked; onCopy (a 1-arg function, may be null) gets the code from a "Copy" label
     * above the lines.
     */
    public static void codeView(HighlightResult result, UiModifier modifier, Object theme, CodeViewOptions options,
            ScrollStateImpl scroll, boolean enabled, boolean lineNumbers, boolean softWrap, int maxLines,
            Object onTokenClick, Object onCopy, LanguageRegistry registry, Object composer, int changed, int defaults) {
        Composer c = UiNodes.composer(composer);
        c.startReplaceGroup(-1240153046);
        UiModifier m = modifier != null ? modifier : ModifierCompanion.INSTANCE;
        // ColorMapping's default wins over the theme whenever it is enabled; otherwise the theme
        // field is used, else the fixed fallback.
        long background = ColorMapping.enabled ? ColorMapping.defaultColor : (Long) themeValue(theme, "codeBlockBackground", ColorOps.fromArgb(0xFFF6F8FA));
        float corner = (Float) themeValue(theme, "codeBlockCornerRadius", 8f);
        float padding = (Float) themeValue(theme, "codeBlockPadding", 12f);
        TextStyleSpec codeStyle = (TextStyleSpec) themeValue(theme, "codeBlockStyle", null);
        TextStyleSpec titleStyle = (TextStyleSpec) themeValue(theme, "codeBlockTitleStyle", null);
        // The background is chained before the scroll so it fills the box and stays put while
        // content scrolls; padding added after the scroll lies inside the scrolled content.
        m = UiModifiers.background(m, background, Shapes.rounded(corner));
        if (!softWrap && scroll != null) {
            m = UiModifiers.horizontalScroll(m, scroll, false);
        }
        m = UiModifiers.padding(m, padding);
        UiNodes.begin(c, LayoutPolicies.DEFAULT_COLUMN, m);
        if (onCopy != null) {
            final String code = result.code;
            final Object copy = onCopy;
            UiText.text("Copy", UiModifiers.clickable(ModifierCompanion.INSTANCE, true, null, null,
                    (kotlin.jvm.functions.Function0<Object>) () -> FnCalls.call(copy, code)),
                    titleStyle, 1, false, 1, 1, null, c);
        }
        boolean numbers = lineNumbers || options.lineNumbers;
        java.util.List<StringBuilder> texts = new java.util.ArrayList<>();
        java.util.List<java.util.List<StyledText.Range>> spans = new java.util.ArrayList<>();
        // texts and spans are parallel lists indexed by source line; both start with one empty
        // entry so the first token has a line to fill.
        texts.add(new StringBuilder());
        spans.add(new java.util.ArrayList<>());
        for (Object item : result.tokens) {
            Token token = (Token) item;
            String text = token.text;
            int start = 0;
            // For a token a, newline, b the first pass appends a and opens a line with start 2,
            // the next appends b and breaks; a token ending in a newline leaves a fresh empty
            // line, and start may equal the length, where indexOf finds nothing and the loop
            // stops.
            while (start <= text.length()) {
                int newline = text.indexOf('\n', start);
                int end = newline < 0 ? text.length() : newline;
                StringBuilder line = texts.get(texts.size() - 1);
                if (end > start) {
                    int from = line.length();
                    line.append(text, start, end);
                    // Spans are made only when colouring is enabled; with ColorMapping on every
                    // token is coloured, otherwise PLAIN text keeps the code style's colour.
                    if (enabled && (ColorMapping.enabled || token.tokenType() != SyntaxTokenType.PLAIN)) {
                        long color = ColorMapping.enabled ? ColorMapping.colorFor(token.tokenType()) : SyntaxTheme.colorFor(token.tokenType());
                        // Offsets count within the current line, from its length before and after
                        // the append.
                        spans.get(spans.size() - 1).add(new StyledText.Range(new TextSpanStyle(color,
                                0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 0x3FFE),
                                from, line.length(), null));
                    }
                }
                if (newline < 0) {
                    break;
                }
                texts.add(new StringBuilder());
                spans.add(new java.util.ArrayList<>());
                start = newline + 1;
            }
        }
        int count = Math.min(texts.size(), maxLines > 0 ? maxLines : Integer.MAX_VALUE);
        int width = String.valueOf(count).length();
        for (int i = 0; i < count; i++) {
            String line = texts.get(i).toString();
            java.util.List<StyledText.Range> lineSpans = spans.get(i);
            if (numbers) {
                String label = String.format("%" + width + "d  ", i + 1);
                java.util.List<StyledText.Range> shifted = new java.util.ArrayList<>();
                for (StyledText.Range r : lineSpans) {
                    // Each span moves right by the label length so colours stay on the code and
                    // the label itself is left unstyled.
                    shifted.add(new StyledText.Range(r.item, r.start + label.length(), r.end + label.length(), r.tag));
                }
                line = label + line;
                lineSpans = shifted;
            }
            // Without softWrap each source line is held to one text line and long lines rely on
            // the horizontal scroll.
            UiText.styled(new StyledText(line, lineSpans, java.util.Collections.emptyList(), java.util.Collections.emptyList()),
                    null, codeStyle, 1, softWrap, softWrap ? Integer.MAX_VALUE : 1, 1, null, c);
        }
        // These close the column begun and the replace group started above, in reverse order.
        UiNodes.end(c);
        c.endReplaceGroup();
    }
}
