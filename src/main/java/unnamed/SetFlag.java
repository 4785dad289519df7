/*
 * Writes a Boolean into a state each time it is invoked.
 */
package unnamed;

import kotlin.Unit;

/** Sets a Boolean state, by kind: 5 true (the header menu opens), 6 false (it is dismissed). */
public final class SetFlag implements Provider {
    public final MutableValue state;
    public final int kind;

    public SetFlag(MutableValue state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Only kind 5 writes true; kind 6, and any other kind, writes false.
        state.setValue(kind == 5);
        return Unit.INSTANCE;
    }
}
