/*
 * Only forwards its kind to StyleFormatter, adding no fields or overrides.
 */
package unnamed;

/** A side-table entry writer for colour tables (0 leading visual, 1 style colour); see {@link StyleFormatter}. */
public final class ColorFormatter extends StyleFormatter {
    public ColorFormatter(int kind) {
        super(kind);
    }
}
