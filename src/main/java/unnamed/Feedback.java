/*
 * Stateless helper: trigger short-circuits on null, so FocusRequests.request runs only for a real
 * target and its boolean becomes the result.
 */
package unnamed;

/**
 * The response a selection gives when a drag starts: the selection's focus target takes focus
 * (Compose's focusRequester.requestFocus()), through {@link FocusRequests}.
 */
public final class Feedback {
    private Feedback() {
    }

    /** Focuses target; a null target (no focus requester attached yet) does nothing. */
    public static boolean trigger(kh1 target) {
        return target != null && FocusRequests.request(target);
    }
}
