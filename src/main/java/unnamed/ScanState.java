/*
 * Tracks where a streaming scan is and whether it is inside a block. snapshot lets callers keep a
 * fixed copy while the scan goes on.
 */
package unnamed;

import java.util.*;

/** A streaming scan's position and whether it is in a block. */
public class ScanState {
    public boolean active;
    public int position;

    public ScanState() {
    }

    public ScanState(boolean active, int position) {
        this.active = active;
        this.position = position;
    }

    /** A copy of the current state that later changes to this one don't touch. */
    public ScanState snapshot() {
        // Both fields are primitives, so the copy shares nothing with this state.
        return new ScanState(active, position);
    }
}
