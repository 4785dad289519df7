/*
 * Reports focus changes of the next focus target down the chain. Attach reads and reports the
 * current state, later onFocusEvent calls re-read it, and detach forgets what was reported.
 */
package unnamed;

/**
 * The node of {@link FocusChangedElement} (Compose's FocusChangedNode): on attach, and whenever
 * {@link #onFocusEvent()} is called after focus moved, it reads the state of the first focus
 * target ({@link kh1}) after it in the chain (Inactive when there is none) and calls
 * onFocusChanged with it when it differs from the state it last reported.
 */
public final class FocusChangedNode extends ModifierNode {
    public Object onFocusChanged;
    /**
     * The last state handed to the callback, compared by reference. It is null before the first
     * report, so the first read is always reported, even Inactive.
     */
    private FocusInfo reported;

    public FocusChangedNode(Object onFocusChanged) {
        this.onFocusChanged = onFocusChanged;
    }

    @Override
    public void onAttach() {
        super.onAttach();
        onFocusEvent();
    }

    @Override
    public void onDetach() {
        // Clearing it makes a later re-attach report the state again.
        reported = null;
        super.onDetach();
    }

    /** The focus state of the first focus target after this node, or Inactive. */
    public FocusInfo currentFocusState() {
        // Walks the child links and stops at the nearest kh1, so a deeper one is never consulted.
        for (InputNodeBase n = child; n != null; n = n.child) {
            if (n instanceof kh1) {
                return ((kh1) n).g1();
            }
        }
        return kh1.State.Inactive;
    }

    /** Re-reads the focus state and reports it when it changed. */
    public void onFocusEvent() {
        FocusInfo state = currentFocusState();
        if (state != reported) {
            reported = state;
            // With a null callback, reported is still updated, so setting a callback later does
            // not replay the current state.
            if (onFocusChanged != null) {
                FnCalls.call(onFocusChanged, state);
            }
        }
    }
}
