/*
 * Captures every argument of one bodyText call so the composer can run it again later. invoke
 * repeats the call with the same values and the current composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Re-runs the app's body text (bodyText) when its scope is invalid. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class BodyTextRestart implements Function2 {
    public final String text;
    public final UiModifier modifier;
    public final TextTone tone;
    public final TextRole role;
    public final long color;
    public final FontWeightValue fontWeight;
    public final long letterSpacing;
    public final TextAlignValue textAlign;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final Function1 onTextLayout;
    public final Function0 onClick;
    // changed and changed1 are the caller's change masks; defaults is the mask of arguments left
    // at their defaults.
    public final int changed;
    public final int changed1;
    public final int defaults;

    public BodyTextRestart(String text, UiModifier modifier, TextTone tone, TextRole role, long color, FontWeightValue fontWeight, long letterSpacing, TextAlignValue textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, Function0 onClick, int changed, int changed1, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.tone = tone;
        this.role = role;
        this.color = color;
        this.fontWeight = fontWeight;
        this.letterSpacing = letterSpacing;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onTextLayout = onTextLayout;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The first argument must be the SlotComposer; the second is never read.
        SlotComposer c = (SlotComposer) composer;
        // Only the first mask gets its lowest bit set before both pass through
        // ChangedFlags.update. defaults goes on as captured.
        ComposeUiUtilsKtKt.bodyText(text, modifier, tone, role, color, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
                maxLines, minLines, onTextLayout, onClick, c, ChangedFlags.update(changed | 1), ChangedFlags.update(changed1), defaults);
        // Returns Unit whatever bodyText did, since Function2 must return an object.
        return Unit.INSTANCE;
    }
}
