/*
 * A saved-state object carrying no extra data, built through ParcelableState's no-argument
 * constructor.
 */
package unnamed;

/** The saved state that stands for "no super state" (AbsSavedState.EMPTY_STATE). */
public final class ParcelableEmpty extends ParcelableState {
    public ParcelableEmpty() {
        super();
    }
}
