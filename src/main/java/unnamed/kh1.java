/*
 * Tracks one node's focus state and, while attached, a coordinator built from its layout node.
 * Attaching creates the coordinator. Detaching drops it and resets the state to Inactive, so a
 * reattached node never carries focus over. The state changes only through setState, and e1 is a
 * separate geometry helper that measures the given coordinates against their root.
 */
package unnamed;

/**
 * A focus target (Compose's FocusTargetNode), a modifier node: its focus state ({@link #g1()}),
 * h its coordinator while attached (null otherwise), {@link #e1} its bounds in the root.
 */
public class kh1 extends i53 {
    /** Compose's FocusStateImpl, in its order: the ordinal is what the focus search tests. */
    public enum State implements FocusInfo {
        /**
         * Declaration order fixes each ordinal, so reordering these constants changes what
         * ordinal-based tests see.
         */
        Active, ActiveParent, Captured, Inactive;

        @Override
        public boolean isFocused() {
            // Captured counts as focused. getHasFocus below is true for every state except
            // Inactive, ActiveParent included.
            return this == Active || this == Captured;
        }

        @Override
        public boolean getHasFocus() {
            return this != Inactive;
        }

        @Override
        public boolean isCaptured() {
            return this == Captured;
        }
    }

    public zb3 h;
    private State state = State.Inactive;

    public kh1() {
    }

    @Override
    public void onAttach() {
        // If there is no layout node at attach time, h stays null.
        h = layoutNode != null ? new zb3(layoutNode) : null;
    }

    @Override
    public void onDetach() {
        h = null;
        state = State.Inactive;
    }

    /** The focus state. */
    public State g1() {
        return state;
    }

    /** Sets the focus state (the focus owner does this when focus moves). */
    public void setState(State state) {
        this.state = state;
    }

    /** The bounds of coordinates in their root's coordinates (Compose's focusRect). */
    public r74 e1(pf2 coordinates) {
        // Coordinates of any other type fail this cast with ClassCastException.
        NodeCoordinates node = (NodeCoordinates) coordinates;
        NodeCoordinates root = node;
        // Climbs parent links to the topmost coordinates, so the cost grows with the node's depth.
        while (root.getParent() != null) {
            root = root.getParent();
        }
        return root.boundingBoxIn(node, false);
    }
}
