/*
 * Holds the two lists as given; neither is copied, so later changes to them show through.
 */
package unnamed;

import java.util.List;

/** The items of a registry batch (all, in order) and those of keys new to the registry (inserted). */
public final class Resolution {
    public final List all;
    public final List inserted;

    public Resolution(List all, List inserted) {
        this.all = all;
        this.inserted = inserted;
    }
}
