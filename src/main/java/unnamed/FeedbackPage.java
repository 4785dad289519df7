/*
 * Page body lambda. On first composition it creates a ListScrollState and stores it in the
 * composer's remembered slot; later recompositions reuse it, so the scroll position survives. It
 * then opens a full-size, vertically scrolling box aligned top-start, emits the feedback list
 * inside it and closes the box node.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The feedback page's content (the page frame's (paddingValues, composer, changed) content): the
 * list (RankUtil.feedbackList) in a box that scrolls with a remembered ListScrollState, which the
 * list watches to load more.
 */
@SuppressWarnings("rawtypes")
public final class FeedbackPage implements Function3 {
    public final List entries;
    public final InputState titleState;
    public final InputState bodyState;
    public final LoadStatus status;
    public final Function0 onLoadMore;
    public final Function0 onCreate;

    public FeedbackPage(List entries, InputState titleState, InputState bodyState, LoadStatus status, Function0 onLoadMore,
                        Function0 onCreate) {
        this.entries = entries;
        this.titleState = titleState;
        this.bodyState = bodyState;
        this.status = status;
        this.onLoadMore = onLoadMore;
        this.onCreate = onCreate;
    }

    @Override
    public Object invoke(Object padding, Object composer, Object changed) {
        Composer c = UiNodes.composer(composer);
        Object remembered = c.rememberedValue();
        // The instanceof test also catches the empty-slot value of a first composition, which is
        // not a ListScrollState, so that is when a new state is created.
        if (!(remembered instanceof ListScrollState)) {
            remembered = new ListScrollState();
            c.updateRememberedValue(remembered);
        }
        ListScrollState listState = (ListScrollState) remembered;
        UiModifier box = UiModifiers.verticalScroll(UiModifiers.fillMaxSize(ModifierCompanion.INSTANCE, 1f), listState, false);
        UiNodes.begin(c, LayoutPolicies.box(AlignmentValues.TopStart, false), box);
        // The list gets the same listState the box scrolls with, so it reads the very position the
        // scroll modifier updates.
        RankUtil.feedbackList(entries, listState, titleState, bodyState, status, onLoadMore, onCreate, (UiComposer) c, 0);
        // Must pair with the begin above; without it the node tree stays open for whatever is
        // emitted next.
        UiNodes.end(c);
        return Unit.INSTANCE;
    }
}
