/*
 * When invoked, runs a focus request for a text field, but only while selection is enabled and the
 * field is not yet focused.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The requestFocus lambda a text field's tap and long-press gestures share (ChainedSuspendTask
 * label 5 builds it as kind 12, the only kind made): gives the field focus unless it has it or
 * its selection state is disabled.
 */
public final class FocusRequestAction implements Function0<Unit> {
    public final int kind;
    private final TextFieldSelectionState state;
    private final ChannelPlan owner;

    public FocusRequestAction(int kind, TextFieldSelectionState state, ChannelPlan owner) {
        this.kind = kind;
        this.state = state;
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        // The result of FocusUtils.requestFocus is not used; a disabled element simply leaves the
        // field unfocused.
        if (state.enabled && !owner.node.focused) {
            FocusUtils.requestFocus(owner.node);
        }
        return Unit.INSTANCE;
    }
}
