/*
 * Builds the lazy-list content for a chat: one item per message keyed by its key(), then one extra
 * item holding a centred loading indicator, added only while loading. Each message item casts its
 * entry to ChatMessage and passes per-message flags to IdleState.animatedMessage, with
 * onAnimationDone bound to that message's messageId. The flags are worked out when the item
 * composes, from the fields captured here.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The chat list's content (a function of the lazy list scope, {@link UiLazy.Scope}): one item per
 * message, keyed by the message's key, newest first (the list is reversed, so the newest shows at
 * the bottom). Each item is IdleState.animatedMessage: a message is animated in when its id is in
 * selectedIds (the view model's animation events), and reports onAnimationDone(id) after; a reply
 * whose id is currentText (the one being read aloud) shows playing. While older history loads, the
 * loading icon follows the oldest message.
 */
public final class h60 implements lm1 {
    public final List messages;
    public final String currentText;
    public final Set selectedIds;
    public final Map messageExtras;
    public final lm1 onAnimationDone;
    public final pm1 onOpenFile;
    public final pm1 onItemOperate;
    public final vo2 loadStatus;
    public final Object listState;
    public final am1 onScrollTop;

    public h60(List messages, String currentText, Set selectedIds, Map messageExtras, lm1 onAnimationDone, pm1 onOpenFile,
            pm1 onItemOperate, vo2 loadStatus, Object listState, am1 onScrollTop) {
        this.messages = messages;
        this.currentText = currentText;
        this.selectedIds = selectedIds;
        this.messageExtras = messageExtras;
        this.onAnimationDone = onAnimationDone;
        this.onOpenFile = onOpenFile;
        this.onItemOperate = onItemOperate;
        this.loadStatus = loadStatus;
        this.listState = listState;
        this.onScrollTop = onScrollTop;
    }

    @Override
    public Object f(Object scopeObject) {
        UiLazy.Scope scope = (UiLazy.Scope) scopeObject;
        // The count is read once, so the number of items is fixed for this call, while the index
        // lambdas read messages whenever they run.
        int count = messages.size();
        // Each index maps to its message's key(), so an item keeps its identity when messages are
        // inserted before it.
        scope.items(count, (kotlin.jvm.functions.Function1<Object, Object>) index -> ((ChatMessage) messages.get((Integer) index)).key(), null,
                (kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>) (itemScope, index, composer, changed) -> {
                    int i = (Integer) index;
                    ChatMessage message = (ChatMessage) messages.get(i);
                    // Type 0 marks a message as the user's own; every other type is shown as not
                    // mine.
                    boolean isMine = message.type == 0;
                    // Animation depends on messageId being in selectedIds, while the playing check
                    // below compares currentText with id, which is a different field.
                    boolean animate = selectedIds.contains(message.messageId);
                    // currentText is the id of the message being read aloud: its actions show it playing.
                    boolean playing = currentText != null && currentText.equals(message.id);
                    // The bound callback carries this message's messageId, so onAnimationDone
                    // receives it without the item having to pass it.
                    IdleState.animatedMessage(message, isMine, animate, playing, messageExtras,
                            FnAdapters.bind(onAnimationDone, message.messageId), onItemOperate, onOpenFile, (nn1) composer, 0);
                    return kotlin.Unit.INSTANCE;
                });
        // A null loadStatus, or any kind other than LOADING, adds no loading item.
        if (loadStatus != null && loadStatus.kind == vo2.LOADING) {
            // The fixed key keeps the indicator's identity between compositions; it can only clash
            // with a message whose key is that same string.
            scope.item("history-loading", null, (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (itemScope, composer, changed) -> {
                // The box fills the full width with 8 of padding and centres the indicator inside
                // it.
                UiNodes.begin(composer, LayoutPolicies.box(AlignmentValues.Center, false),
                        UiModifiers.padding(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), 8f));
                DiagramStyles.WeLoadingIndicator(20f, 0L, true, (UiComposer) composer, 6, 2);
                // Closes the node opened by UiNodes.begin above; the two calls must stay paired.
                UiNodes.end(composer);
                return kotlin.Unit.INSTANCE;
            });
        }
        return kotlin.Unit.INSTANCE;
    }
}
