/*
 * Draws the detail panel's content as an AnimatedVisibility content lambda. invoke either skips
 * the whole group or emits a column: an optional title and spacer, the state's text, and a row of
 * two buttons. The begin calls on UiNodes open layout nodes that the matching end calls close, so
 * each begin must have an end on every path through the body. Only kind 0 is described; invoke
 * does not read kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The sliding detail panel's content (kind 0; an AnimatedVisibility content (scope, composer,
 * changed)): a full-width rounded panel in the surface colour holding the title {@code detailKey},
 * the state's text, and a row of two text buttons at the end: 取消 ({@code secondaryAction}) and
 * 确定 ({@code primaryAction}).
 */
public final class DetailContent implements Function3<Object, Object, Object, Object> {
    public final DisplayState displayState;
    public final String detailKey;
    public final Provider primaryAction;
    public final Provider secondaryAction;
    public final int kind;

    public DetailContent(DisplayState displayState, String detailKey, Provider primaryAction, Provider secondaryAction, int kind) {
        this.displayState = displayState;
        this.detailKey = detailKey;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = UiNodes.composer(composer);
        // Passes bit 0 of changed, and whether changed & 0x11 differs from 16. For changed = 16
        // the mask gives 16, so the second argument is false. When shouldExecute refuses,
        // skipToGroupEnd keeps the composer's groups aligned.
        if (!c.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 0x11) != 16)) {
            c.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The text and button colours come from LOCAL_COLORS, while the panel background uses
        // ThemeSource.colors(c).surface.
        ThemeColors colors = (ThemeColors) c.consume(ThemeHolder.LOCAL_COLORS);
        // Fills the width, paints the surface colour in a shape with 12-unit rounded corners, then
        // pads 16 inside that background.
        UiModifier panel = UiModifiers.padding(UiModifiers.background(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f),
                ThemeSource.colors(c).surface, Shapes.rounded(12f)), 16f);
        UiNodes.begin(c, LayoutPolicies.column(ArrangementSpec.Top, AlignmentValues.Start), panel);
        // Different group keys for the with-title and without-title cases let the composer tell
        // the two layouts apart when detailKey switches between null and a value.
        c.startReplaceGroup(detailKey != null ? 0x5c1120 : 0x5c1121);
        if (detailKey != null) {
            AppText.simple(detailKey, null, TextTone.PRIMARY, TextRole.TITLE_MEDIUM, colors.textColor, null, 1, null, c);
            UiLayouts.spacer(UiModifiers.height(ModifierCompanion.INSTANCE, 8f), c);
        }
        c.endReplaceGroup();
        // The text colour 0L is passed with the secondary tone, unlike the title, which gets
        // colors.textColor.
        AppText.simple(displayState.displayText(), null, TextTone.SECONDARY, TextRole.BODY_MEDIUM, 0L, null, 0, null, c);
        UiNodes.begin(c, LayoutPolicies.row(ArrangementSpec.End, AlignmentValues.CenterVertically),
                UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f));
        // The cancel button uses the text colour and the confirm button the primary colour; both
        // are placed at the end of the row.
        AppWidgets.textButton("\u53d6\u6d88", secondaryAction, null, colors.textColor, true, c);
        AppWidgets.textButton("\u786e\u5b9a", primaryAction, null, colors.primaryColor, true, c);
        // The first end closes the button row and the second closes the column opened by the first
        // begin.
        UiNodes.end(c);
        UiNodes.end(c);
        return Unit.INSTANCE;
    }
}
