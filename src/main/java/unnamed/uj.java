/*
 * A click callback bound to a view model and a drawer state. f(agent) casts its argument to
 * Contact, switches to it with both flags false, and then snaps the drawer closed, in that order.
 */
package unnamed;

/** The chat drawer's agent click (kind 7): switch to the agent (vm.switchClaw) and close the drawer. */
public final class uj implements lm1 {
    public final ChatViewModel vm;
    public final Object scope;
    public final e41 drawerState;
    public final int kind;

    public uj(ChatViewModel vm, Object scope, e41 drawerState, int kind) {
        this.vm = vm;
        this.scope = scope;
        this.drawerState = drawerState;
        this.kind = kind;
    }

    @Override
    public Object f(Object agent) {
        vm.switchClaw((Contact) agent, false, false);
        drawerState.snapTo(f41.Closed);
        return kotlin.Unit.INSTANCE;
    }
}
