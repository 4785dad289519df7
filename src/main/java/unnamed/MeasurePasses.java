/*
 * Holds one immutable int, baseWidth, set at construction.
 */
package unnamed;

import java.util.*;

/** A Mermaid block's column count. */
public class MeasurePasses {
    public final int baseWidth;

    public MeasurePasses(int baseWidth) {
        this.baseWidth = baseWidth;
    }
}
