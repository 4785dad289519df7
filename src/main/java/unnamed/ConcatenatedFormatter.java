/*
 * Formats by giving the same value and builder to each child in list order, so their outputs
 * appear one after another; an empty list appends nothing.
 */
package unnamed;

import java.util.List;

/** Formatters run one after another (kotlinx-datetime's ConcatenatedFormatter). */
public final class ConcatenatedFormatter implements FormatterStructure {
    public final List formatters;

    public ConcatenatedFormatter(List formatters) {
        this.formatters = formatters;
    }

    @Override
    public void format(Object value, StringBuilder out) {
        // Each element must be a FormatterStructure; anything else throws ClassCastException.
        for (Object formatter : formatters) {
            ((FormatterStructure) formatter).format(value, out);
        }
    }
}
