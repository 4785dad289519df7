/*
 * Combines a starting parser with a list of alternative elements into one parser structure.
 * parseAll calls the start's own parseAll first, then parse on each alternative in list order, and
 * collects every result into an immutable list. That list is wrapped in a ParserStructure with an
 * Empty head. getStart delegates to the start, and equality and hashing combine the start with the
 * alternatives list.
 */
package unnamed;

import java.util.ArrayList;

public final class AlternativesParser implements SharedContract {
    public final ParserStart start;
    public final ArrayList alternatives;

    public AlternativesParser(ParserStart start, ArrayList alternatives) {
        this.start = start;
        this.alternatives = alternatives;
    }

    @Override
    public final FormatterStructure getStart() {
        return this.start.getStart();
    }

    @Override
    public final ParserStructure parseAll() {
        // The start's result is always the first item, followed by one item per alternative, so a
        // list of three alternatives yields four items.
        ItemList items = CollectionUtils.createListBuilder();
        items.add(this.start.parseAll());
        ArrayList alternatives = this.alternatives;
        int i = 0;
        int n = alternatives.size();
        while (i < n) {
            Object item = alternatives.get(i);
            i++;
            // Each entry is cast to ParserElement, so an entry of any other type throws
            // ClassCastException here and no structure is returned.
            items.add(((ParserElement) item).parse());
        }
        return new ParserStructure(Empty.INSTANCE, CollectionUtils.toImmutable(items));
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof AlternativesParser) {
            AlternativesParser otherParser = (AlternativesParser) other;
            if (this.start.equals(otherParser.start) && this.alternatives.equals(otherParser.alternatives)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash reads start.value, while equals compares start with its own equals method.
        return this.alternatives.hashCode() + (this.start.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AlternativesParsing(" + this.alternatives + ")";
    }
}
