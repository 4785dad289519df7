/*
 * One Comparator class serves several sorts, chosen by kind at construction.
 */
package unnamed;

import java.util.Comparator;

/**
 * Comparators chosen by kind. 5: glossary entries, longest term first (then by term); 6: term
 * matches (ValueTriple(start, end, entry)) by start, longer first; 27: document passes by
 * priority, lowest first. Other kinds compare Comparables in natural order.
 */
public final class SortKey implements Comparator<Object> {
    public final int kind;

    public SortKey(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 5: {
                String x = ((GlossaryEntry) a).term;
                String y = ((GlossaryEntry) b).term;
                int byLength = Integer.compare(y.length(), x.length());
                // For example, "API key" sorts before "API", and terms of equal length such as
                // "Bar" and "Foo" fall back to String order, so the order is total.
                return byLength != 0 ? byLength : x.compareTo(y);
            }
            case 6: {
                ValueTriple x = (ValueTriple) a;
                ValueTriple y = (ValueTriple) b;
                int byStart = Integer.compare(((Number) x.first).intValue(), ((Number) y.first).intValue());
                // With equal starts, the larger end comes first, so (3, 10) sorts before (3, 7)
                // and the longer match leads.
                return byStart != 0 ? byStart : Integer.compare(((Number) y.second).intValue(), ((Number) x.second).intValue());
            }
            case 27:
                // Ascending priority: a pass with priority 1 sorts before one with priority 5.
                return Integer.compare(((Processor) a).priority(), ((Processor) b).priority());
            default:
                // Other kinds cast to Comparable and throw ClassCastException when the items are
                // not Comparable.
                return ((Comparable) a).compareTo(b);
        }
    }
}
