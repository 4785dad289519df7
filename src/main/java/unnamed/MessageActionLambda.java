package unnamed;

/**
 * A chat message's action click (the actions row): calls onAction(message, command) with command
 * by kind: 0 "copy", 1 and 2 "play" (start or stop reading aloud), 3 "share", 4 "delete".
 */
public final class MessageActionLambda implements Action {
    public static final String[] COMMANDS = {"copy", "play", "play", "share", "delete"};

    public final Callback2 onAction;
    public final ChatMessage message;
    public final int kind;

    public MessageActionLambda(Callback2 onAction, ChatMessage message, int kind) {
        this.onAction = onAction;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        onAction.invoke(message, COMMANDS[Math.max(0, Math.min(kind, COMMANDS.length - 1))]);
    }
}
