/*
 * Computes a boolean on each call from the status's visible flag and the input flag captured at
 * construction.
 */
package unnamed;

/** Derived states by kind; 1: whether the working-status banner shows (the status is visible and the input is usable). */
public final class qt implements am1 {
    public final is5 status;
    public final int kind;
    public final boolean inputEnabled;

    public qt(is5 status, int kind, boolean inputEnabled) {
        this.status = status;
        this.kind = kind;
        this.inputEnabled = inputEnabled;
    }

    @Override
    public Object a() {
        // status.visible is read on every call, so later changes show, while inputEnabled stays
        // fixed. A visible status with inputEnabled false gives false.
        return status.visible && inputEnabled;
    }
}
