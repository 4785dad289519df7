/*
 * Adapts a click in the chat action row: the constructor binds callback, message and kind once
 * into an ItemActionLambda, and each run calls its get, so repeated clicks repeat the same
 * command.
 */
package unnamed;

/**
 * A chat message's action click (the actions row) as the row's Action: runs the first commit's
 * ItemActionLambda, which calls onAction(message, command) with command by kind: 0 "copy", 1 and 2
 * "play" (start or stop reading aloud), 3 "share", 4 "delete".
 */
public final class MessageActionLambda implements Action {
    public final ItemActionLambda action;

    public MessageActionLambda(Callback2 onAction, ChatMessage message, int kind) {
        this.action = new ItemActionLambda(onAction, message, kind);
    }

    @Override
    public void run() {
        action.get();
    }
}
