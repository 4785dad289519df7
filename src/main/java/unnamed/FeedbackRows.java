package unnamed;

import com.gz91.ai.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The feedback page's rows (the list column's (scope, composer, changed) content): the form (the
 * tip, the contact phone field, the description field, the submit button: onCreate), then the
 * earlier entries (each RankUtil.feedbackItem) and a footer after them that tells how loading
 * stands (loading, no more, failed: press to retry with onLoadMore, or nothing sent yet).
 */
@SuppressWarnings("rawtypes")
public final class FeedbackRows implements Function3 {
    public final Function0 onCreate;
    public final Function0 onLoadMore;
    public final ListScrollState listState;
    public final LoadStatus status;
    public final InputState titleState;
    public final InputState bodyState;
    public final List entries;

    public FeedbackRows(Function0 onCreate, Function0 onLoadMore, ListScrollState listState, LoadStatus status,
                        InputState titleState, InputState bodyState, List entries) {
        this.onCreate = onCreate;
        this.onLoadMore = onLoadMore;
        this.listState = listState;
        this.status = status;
        this.titleState = titleState;
        this.bodyState = bodyState;
        this.entries = entries;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = UiNodes.composer(composer);
        AppText.simple(UiImages.stringResource(R.string.feedback_tip, c), UiModifiers.padding(ModifierCompanion.INSTANCE, 0f, 12f),
                null, TextRole.TITLE_LARGE, 0L, FontWeightValue.Bold, 0, null, c);
        CommonUi.field(titleState, UiImages.stringResource(R.string.feedback_phone_hint, c), true, 1, 1, c);
        UiLayouts.spacer(UiModifiers.height(ModifierCompanion.INSTANCE, 16f), c);
        CommonUi.field(bodyState, UiImages.stringResource(R.string.feedback_content_hint, c), false, 5, 8, c);
        UiLayouts.spacer(UiModifiers.height(ModifierCompanion.INSTANCE, 16f), c);
        AppWidgets.filledButton(UiImages.stringResource(R.string.feedback_submit, c), onCreate,
                UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), 0L, 0L, Float.NaN, 44f, null, true, false, c);
        UiLayouts.spacer(UiModifiers.height(ModifierCompanion.INSTANCE, 24f), c);
        if (!entries.isEmpty()) {
            c.startReplaceGroup(0x5e3c01);
            FnCalls.call(RankUtil.composableNine, scope, c, 0);
            for (Object entry : entries) {
                c.startMovableGroup(0x5e3c02, entry instanceof FeedbackItem ? ((FeedbackItem) entry).id : entry);
                RankUtil.feedbackItem((FeedbackEntry) entry, (UiComposer) c, 0);
                FnCalls.call(RankUtil.composableTwo, scope, c, 0);
                c.endMovableGroup();
            }
            c.endReplaceGroup();
        } else {
            c.startReplaceGroup(0x5e3c03);
            c.endReplaceGroup();
        }
        c.startReplaceGroup(0x5e3c04 + status.ordinal());
        switch (status) {
            case LOADING:
            case REFRESHING:
            case LOADING_MORE:
                FnCalls.call(RankUtil.composableSix, scope, c, 0);
                break;
            case END:
                FnCalls.call(entries.isEmpty() ? RankUtil.composableOne : RankUtil.composableSeven, scope, c, 0);
                break;
            case ERROR:
                UiNodes.begin(c, LayoutPolicies.box(AlignmentValues.Center, false),
                        UiModifiers.clickable(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), true, null, null, onLoadMore));
                FnCalls.call(RankUtil.composableEight, scope, c, 0);
                UiNodes.end(c);
                break;
            default:
                break;
        }
        c.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
