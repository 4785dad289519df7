/*
 * Forwards one chat message to a handler together with a fixed action word chosen by the stored
 * action number, then returns UnitValue.INSTANCE.
 */
package unnamed;

public final class ItemActionLambda implements Thunk {
    public final int action;
    public final ComposableFunction handler;
    public final ChatMessage item;

    public ItemActionLambda(ComposableFunction handler, ChatMessage item, int action) {
        this.action = action;
        this.handler = handler;
        this.item = item;
    }

    @Override
    public final Object get() {
        int action = this.action;
        UnitValue unit = UnitValue.INSTANCE;
        ChatMessage item = this.item;
        ComposableFunction handler = this.handler;
        // Action 0 sends copy, 1 and 2 both send play, 3 sends share, and any other value,
        // negatives included, sends delete.
        switch (action) {
            case 0:
                handler.invoke(item, "copy");
                break;
            case 1:
                handler.invoke(item, "play");
                break;
            case 2:
                handler.invoke(item, "play");
                break;
            case 3:
                handler.invoke(item, "share");
                break;
            default:
                handler.invoke(item, "delete");
        }

        return unit;
    }
}
