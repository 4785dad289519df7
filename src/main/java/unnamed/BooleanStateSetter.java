/*
 * Action that, when run, writes the boolean fixed at construction into the holder's flag; every
 * run writes the same value.
 */
package unnamed;

/**
 * <p>Writes a fixed boolean into the holder's state.</p>
 */
public final class BooleanStateSetter implements Action {
    public final AnimatedState holder;
    public final boolean value;

    public BooleanStateSetter(AnimatedState holder, boolean value) {
        this.holder = holder;
        this.value = value;
    }

    @Override
    public final void run() {
        this.holder.flag.setValue(this.value);
    }
}
