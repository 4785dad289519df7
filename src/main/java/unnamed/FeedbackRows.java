/*
 * Composes the feedback page's list body in a fixed order: the entry form, then any earlier
 * entries, then a footer chosen by the load status. Each part sits in its own replace group, so
 * switching between branches replaces the emitted nodes instead of reusing them. Entries get
 * movable groups keyed by their id, so a row keeps its composition state when the list order
 * changes. The submit and retry actions arrive as callbacks and are only invoked from inside the
 * composed UI.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The feedback page's rows (the list column's (scope, composer, changed) content): the form
 * (FeedbackContent: the tip, the contact phone and description fields with their hints, the submit
 * button: onCreate), then the earlier entries (each RankUtil.feedbackItem) and a footer after them that tells how loading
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
        // The form's submit is a Provider that forwards each call to onCreate and returns its
        // result.
        new FeedbackContent(titleState, bodyState, new Provider() {
            @Override
            public Object invoke() {
                return onCreate.invoke();
            }
        }).invoke(scope, c, 0);
        if (!entries.isEmpty()) {
            c.startReplaceGroup(0x5e3c01);
            FnCalls.call(RankUtil.composableNine, scope, c, 0);
            for (Object entry : entries) {
                // The key is FeedbackItem.id when the entry is one, otherwise the entry object
                // itself; every entry must also be a FeedbackEntry, or the cast on the next line
                // throws.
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
        // The key depends on the status ordinal, so a status change starts a new group and
        // discards the previous footer's nodes; for example, LOADING and ERROR get different keys.
        c.startReplaceGroup(0x5e3c04 + status.ordinal());
        switch (status) {
            case LOADING:
            case REFRESHING:
            case LOADING_MORE:
                FnCalls.call(RankUtil.composableSix, scope, c, 0);
                break;
            case END:
                // At the end of the list, an empty list shows composableOne and a non-empty one
                // shows composableSeven.
                FnCalls.call(entries.isEmpty() ? RankUtil.composableOne : RankUtil.composableSeven, scope, c, 0);
                break;
            case ERROR:
                // On error the footer is a full-width, centered box whose click runs onLoadMore to
                // retry.
                UiNodes.begin(c, LayoutPolicies.box(AlignmentValues.Center, false),
                        UiModifiers.clickable(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), true, null, null, onLoadMore));
                FnCalls.call(RankUtil.composableEight, scope, c, 0);
                UiNodes.end(c);
                break;
            // IDLE and any other status emit no footer, only the empty group.
            default:
                break;
        }
        c.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
