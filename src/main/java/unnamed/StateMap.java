package unnamed;

import java.util.Map;

/** A map state (mutableStateMapOf): reads are observed, changes invalidate readers. See zv4. */
public abstract class StateMap implements Map {
    /** The current record (reading it is a read of the state). */
    public abstract yv4 readable();
}
