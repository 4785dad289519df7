/*
 * Adapts sk3's h and i to a StateCell: h reads the cell's value and i writes it, boxing the int
 * into an Integer on the way in.
 */
package unnamed;

/** An int state (sk3) held in a state flow, so the screen can follow it. */
public final class IntCell implements sk3 {
    public final StateCell<Integer> state;

    public IntCell(int initial) {
        this.state = new StateCell<>(initial);
    }

    @Override
    public int h() {
        return state.getValue();
    }

    @Override
    public void i(int value) {
        state.setValue(value);
    }
}
