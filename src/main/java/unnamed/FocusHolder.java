/*
 * Gives other code a fixed reference to one FocusTarget whose state it can read.
 */
package unnamed;

/** Holds a focus target (ViewActionTask 19 reads its state). */
public class FocusHolder {
    public final FocusTarget target;

    public FocusHolder(FocusTarget target) {
        this.target = target;
    }
}
