/*
 * One shared go-back event object that is passed through UiEvents.
 */
package unnamed;

/** The UI event (go back from the current page), sent through {@link UiEvents}. */
public final class NavigateBack {
    /**
     * The constructor is private, so INSTANCE is the only instance and receivers can compare by
     * identity.
     */
    public static final NavigateBack INSTANCE = new NavigateBack();

    private NavigateBack() {
    }

    @Override
    public String toString() {
        return "NavigateBack";
    }
}
