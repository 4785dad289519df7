/*
 * A mutable holder of two lists that start null unless the int constructor's bits ask for them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A manifest component (activity, service, receiver): first = its intent filters, second = its
 * meta-data, each made when first needed. An intent filter is the same shape made by
 * {@code new ManifestComponent(3)}: first = action names, second = category names, both made at once.
 */
public class ManifestComponent {
    public List first;
    public List second;

    public ManifestComponent() {
    }

    /** Bit 1 makes first, bit 2 makes second (3: an intent filter's two lists). */
    public ManifestComponent(int lists) {
        // e.g. 1 makes only first, 2 only second, 3 both, and 0 neither.
        if ((lists & 1) != 0) {
            first = new ArrayList();
        }
        if ((lists & 2) != 0) {
            second = new ArrayList();
        }
    }

    @Override
    public String toString() {
        // A list that was never made prints as null.
        return "ManifestComponent(first=" + first + ", second=" + second + ")";
    }
}
