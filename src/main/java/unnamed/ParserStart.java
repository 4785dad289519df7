/*
 * Combines a list of format structures into one. getStart collects each part's formatter into a
 * ConcatenatedFormatter, and parseAll concatenates each part's parser. Both rebuild from the parts
 * on every call, so nothing is cached here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Date-time format structures one after another (kotlinx-datetime's ConcatenatedFormatStructure):
 * value holds them (ParserElements); the formatter runs theirs in order, the parser concatenates
 * theirs.
 */
public class ParserStart implements SharedContract {
    /**
     * Every element must be a ParserElement; any other element fails with ClassCastException once
     * a formatter or parser is built. The list is kept as passed.
     */
    public final List value;

    public ParserStart(List formats) {
        this.value = formats;
    }

    @Override
    public FormatterStructure getStart() {
        List formatters = new ArrayList(value.size());
        for (Object format : value) {
            formatters.add(((ParserElement) format).getStart());
        }
        return new ConcatenatedFormatter(formatters);
    }

    @Override
    public ParserStructure parseAll() {
        List parsers = new ArrayList(value.size());
        for (Object format : value) {
            parsers.add(((ParserElement) format).parseAll());
        }
        return ParserStructure.concat(parsers);
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash depend only on the parts, so two instances over equal lists count as
        // the same key in a map or set.
        return other instanceof ParserStart && value.equals(((ParserStart) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "ConcatenatedFormatStructure(" + value + ")";
    }
}
