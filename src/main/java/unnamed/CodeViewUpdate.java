/*
 * Captures every argument of one code view call so the composition runtime can call it again on
 * recomposition. invoke picks between HighlightedCode and CodeView by kind, casting first to a
 * String or a HighlightResult, and passes every other field through unchanged together with the
 * current composer. The creator must store a first value that matches the kind, or the cast fails
 * with ClassCastException.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs a code view when its restart scope recomposes: kinds 0 and 1 call AppUtils2.HighlightedCode
 * (first = the code), kind 2 AppUtils2.CodeView (first = the HighlightResult), with the same arguments.
 */
public class CodeViewUpdate implements Function2 {
    /**
     * A String for kinds 0 and 1, a HighlightResult for kind 2; typed Object so one class serves
     * both calls.
     */
    public final Object first;
    public final UiModifier modifier;
    public final MarkdownTheme theme;
    public final CodeViewOptions options;
    public final ScrollHolder scroll;
    public final boolean enabled;
    public final boolean lineNumbers;
    public final boolean softWrap;
    public final int maxLines;
    public final Callback3 onTokenClick;
    public final Callback1 onCopy;
    public final List languages;
    /**
     * The changed bits of the original call; invoke does not pass them on directly but sets bit 0
     * and runs them through ChangedFlags.update first.
     */
    public final int changedFlags;
    public final int kind;

    public CodeViewUpdate(Object first, UiModifier modifier, MarkdownTheme theme, CodeViewOptions options, ScrollHolder scroll,
            boolean enabled, boolean lineNumbers, boolean softWrap, int maxLines, Callback3 onTokenClick, Callback1 onCopy,
            List languages, int changedFlags, int kind) {
        this.first = first;
        this.modifier = modifier;
        this.theme = theme;
        this.options = options;
        this.scroll = scroll;
        this.enabled = enabled;
        this.lineNumbers = lineNumbers;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.onTokenClick = onTokenClick;
        this.onCopy = onCopy;
        this.languages = languages;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    /**
     * composer is cast to UiComposer for the call; the second argument is not read.
     */
    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 0 is forced on before ChangedFlags.update, so saved flags 6 go in as 7; the result
        // replaces the saved flags in the re-run call.
        int flags = ChangedFlags.update(changedFlags | 1);
        // Any kind other than 2 takes the HighlightedCode branch, so kinds 0 and 1 behave the same
        // here.
        if (kind == 2) {
            AppUtils2.CodeView((HighlightResult) first, modifier, theme, options, scroll, enabled, lineNumbers, softWrap,
                    maxLines, onTokenClick, onCopy, languages, (UiComposer) composer, flags);
        } else {
            AppUtils2.HighlightedCode((String) first, modifier, theme, options, scroll, enabled, lineNumbers, softWrap,
                    maxLines, onTokenClick, onCopy, languages, (UiComposer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
