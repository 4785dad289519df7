/*
 * Holds one shared ruler per inset type. Each flag is a different single bit (1, 2, 4 … 128), so a
 * set of types can be written as their sum. The waterfall edges get a plain CellRenderer instead,
 * since they have no flag.
 */
package unnamed;

/** The window-insets rulers (Compose's WindowInsetsRulers.*), by inset type flag. */
public final class BorderRenderers {
    /**
     * Never instantiated; only the constants are read.
     */
    private BorderRenderers() {
    }

    public static final BorderRenderer BORDER_1 = new BorderRenderer("StatusBars", 1);
    public static final BorderRenderer BORDER_2 = new BorderRenderer("NavigationBars", 2);
    public static final BorderRenderer BORDER_4 = new BorderRenderer("CaptionBar", 4);
    public static final BorderRenderer BORDER_8 = new BorderRenderer("Ime", 8);
    public static final BorderRenderer BORDER_16 = new BorderRenderer("SystemGestures", 16);
    public static final BorderRenderer BORDER_32 = new BorderRenderer("MandatorySystemGestures", 32);
    public static final BorderRenderer BORDER_64 = new BorderRenderer("TappableElement", 64);
    public static final BorderRenderer BORDER_128 = new BorderRenderer("DisplayCutout", 128);
    /** The display's waterfall edges: no inset type of their own. */
    public static final CellRenderer FALLBACK = new CellRenderer("Waterfall");
}
