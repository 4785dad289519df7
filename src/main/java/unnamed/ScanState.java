package unnamed;

import java.util.*;

/** A streaming scan's position and whether it is in a block. */
public class ScanState {
    public boolean active;
    public int position;

    public ScanState() {
    }
}
