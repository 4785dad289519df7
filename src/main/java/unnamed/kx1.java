package unnamed;

import java.util.Set;

/** The read-only entry set of an immutable map (do3). */
public interface kx1 extends Set {
}
