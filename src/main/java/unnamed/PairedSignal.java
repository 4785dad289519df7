/*
 * Holds two independent signals; reset emits RESET on resetSignal only and leaves updateSignal
 * alone.
 */
package unnamed;

public final class PairedSignal {

    public final Signal resetSignal;
    public final Signal updateSignal;

    public PairedSignal() {
        this.resetSignal = new Signal();
        this.updateSignal = new Signal();
    }

    public final void reset() {
        this.resetSignal.emit(SignalValue.RESET);
    }
}
