/*
 * Coroutine effect body that copies the drawer state's open flag into the view model's drawerOpen
 * flow each time it runs.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

/** Effects of the chat page by kind; 0 (keyed on the drawer's value): the view model's drawerOpen follows the drawer. */
public final class j70 implements pm1 {
    public final ChatViewModel vm;
    public final e41 drawerState;
    public final int kind;

    public j70(ChatViewModel vm, e41 drawerState, kotlin.coroutines.Continuation completion, int kind) {
        this.vm = vm;
        this.drawerState = drawerState;
        this.kind = kind;
    }

    @Override
    public Object m(Object scope, Object continuation) {
        ((MutableStateFlow) vm.drawerOpen).setValue(drawerState.isOpen());
        return kotlin.Unit.INSTANCE;
    }
}
