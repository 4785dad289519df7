/*
 * Collects attribute-id arrays for styled-attribute lookups. The order of the ids fixes the index
 * at which each attribute is read back.
 */
package unnamed;

import com.gz91.ai.R;

/** Attribute sets read from XML items (obtainAttributes / obtainStyledAttributes). */
public final class Styleables {
    /** A shape list item's shape appearance and its overlay (indexes 0 and 1). */
    public static final int[] shapeAppearanceAttrs = {R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay};

    private Styleables() {
    }
}
