/*
 * A stored call to ComposeUiUtilsKtKt.subtitledText. The constructor captures every argument and
 * flag word, and each invoke replays the call with the composer it receives. The second invoke
 * argument is ignored, and the result is always Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Re-runs the settings row (subtitledText) when its scope is invalid. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SubtitledTextRestart implements Function2 {
    // The fields mirror subtitledText's parameters in call order, so a new parameter must be added
    // to the constructor, the fields and the invoke call alike.
    public final String title;
    public final long titleColor;
    public final UiModifier modifier;
    public final long accentColor;
    public final String subtitle;
    public final String trailingText;
    public final Function2 trailingContent;
    public final boolean showArrow;
    public final boolean showDivider;
    public final float verticalPadding;
    public final float horizontalPadding;
    public final Function0 onClick;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public SubtitledTextRestart(String title, long titleColor, UiModifier modifier, long accentColor, String subtitle, String trailingText, Function2 trailingContent, boolean showArrow, boolean showDivider, float verticalPadding, float horizontalPadding, Function0 onClick, int changed, int changed1, int defaults) {
        this.title = title;
        this.titleColor = titleColor;
        this.modifier = modifier;
        this.accentColor = accentColor;
        this.subtitle = subtitle;
        this.trailingText = trailingText;
        this.trailingContent = trailingContent;
        this.showArrow = showArrow;
        this.showDivider = showDivider;
        this.verticalPadding = verticalPadding;
        this.horizontalPadding = horizontalPadding;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The first argument must be a SlotComposer; anything else fails here with a
        // ClassCastException.
        SlotComposer c = (SlotComposer) composer;
        // Only the first flags word gets its lowest bit set before ChangedFlags.update. changed1
        // goes through update as it was, and defaults is passed untouched. For example, changed 6
        // goes in as 7, while changed1 6 stays 6.
        ComposeUiUtilsKtKt.subtitledText(title, titleColor, modifier, accentColor, subtitle, trailingText, trailingContent, showArrow,
                showDivider, verticalPadding, horizontalPadding, onClick, c, ChangedFlags.update(changed | 1), ChangedFlags.update(changed1),
                defaults);
        return Unit.INSTANCE;
    }
}
