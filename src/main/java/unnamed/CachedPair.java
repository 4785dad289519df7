/*
 * Computes the parser base's first and second structures once, in the constructor, and returns the
 * stored values afterwards.
 */
package unnamed;

import java.util.List;

public final class CachedPair extends ParserBase {
    public final FormatterStructure first;
    public final ParserStructure second;

    public CachedPair(List list) {
        super(list);
        // The explicit super calls run the inherited computation, because the overrides below
        // would still return the unset fields at this point.
        this.first = super.getFirst();
        this.second = super.getSecond();
    }

    @Override  // unnamed.ParserBase
    public FormatterStructure getFirst() {
        return this.first;
    }

    @Override  // unnamed.ParserBase
    public ParserStructure getSecond() {
        return this.second;
    }
}
