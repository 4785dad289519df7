/*
 * Row content for a chat item that always shows the item's title. While visibleState holds true,
 * it also adds a gap and a mini square button whose press runs an EditClickHandler built from
 * onClick and the item. That handler is cached in the composer and rebuilt only when the callback
 * or the item changed.
 */
package unnamed;

import kotlin.Unit;

public final class EditButtonLambda implements ComposeLambda {
    public final ChatItem item;
    public final Callback onClick;
    public final StateFlowRef visibleState;

    public EditButtonLambda(ChatItem item, Callback onClick, StateFlowRef visibleState) {
        this.item = item;
        this.onClick = onClick;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object obj, Object composer, Object i) {
        RowScope rowScope = (RowScope) obj;
        Composer currentComposer = (Composer) composer;
        int changedFlags = ((Number) i).intValue();
        rowScope.getClass();
        if (currentComposer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
            ChatItem item = this.item;
            ComposeUtilsKt.styledText(item.title, null, null, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    currentComposer, 0, 0, 1048574);
            RoundedCornerShapeImpl itemShape = ChatItemStyles.itemShape;
            // visibleState is read on every run, so a change in its value switches branches; the
            // false branch still opens and closes an empty group under its own key, giving each
            // branch a distinct group.
            if ((Boolean) this.visibleState.getValue()) {
                currentComposer.startReplaceGroup(1567345368);
                DiagramStyles.horizontalGap(0, currentComposer);
                Callback callback = this.onClick;
                // The bitwise OR makes both change checks run every time.
                boolean changed = currentComposer.changed(callback) | currentComposer.changedInstance(item);
                Object clickHandler = currentComposer.rememberedValue();
                if (changed || clickHandler == ComposerEmpty.EMPTY) {
                    clickHandler = new EditClickHandler(callback, item, 1);
                    currentComposer.updateRememberedValue(clickHandler);
                }
                UiHelpers.smallButton("编辑", (Action) clickHandler, null, null, null, ButtonSize.MINI, ButtonShape.SQUARE,
                        false, null, currentComposer, 1769478, 924);
                currentComposer.endGroup(false);
            } else {
                currentComposer.startReplaceGroup(1567674991);
                currentComposer.endGroup(false);
            }
        } else {
            currentComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
