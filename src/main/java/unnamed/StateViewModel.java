/*
 * Adds status as a second name for ListController's statusState, copied when the object is built,
 * so both names refer to one StateCell.
 */
package unnamed;

/**
 * A list view model under the name some actions use, with its load status also as {@link #status}
 * (the same state as statusState); see {@link ListController}.
 */
public abstract class StateViewModel extends ListController {
    /** The load status (the same state object as statusState). */
    public final StateCell<Object> status = statusState;

    protected StateViewModel() {
    }
}
