/*
 * Sends getStart and parseAll through getFirst and getSecond, so a subclass that overrides those
 * two changes what both entry points return.
 */
package unnamed;

import java.util.List;

/**
 * ParserStart (concatenated format structures) with the formatter and parser also under the names
 * getFirst / getSecond, which a subclass may cache (CachedPair); getStart / parseAll go through them.
 */
public class ParserBase extends ParserStart {
    public ParserBase(List formats) {
        super(formats);
    }

    /**
     * This must call super.getStart(), not getStart(), because getStart() calls back into
     * getFirst() and the two would recurse without end; the same holds for getSecond.
     */
    public FormatterStructure getFirst() {
        return super.getStart();
    }

    public ParserStructure getSecond() {
        return super.parseAll();
    }

    @Override
    public FormatterStructure getStart() {
        return getFirst();
    }

    @Override
    public ParserStructure parseAll() {
        return getSecond();
    }
}
