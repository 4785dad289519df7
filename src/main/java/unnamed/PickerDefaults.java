/*
 * Holds one static default shared by the wheel pickers; no instances exist.
 */
package unnamed;

/** Defaults of the wheel pickers: the number of values a wheel shows at once. */
public final class PickerDefaults {
    public static final int visibleItemCount = 5;

    private PickerDefaults() {
    }
}
