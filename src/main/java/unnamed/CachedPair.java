package unnamed;

import java.util.List;

public final class CachedPair extends ParserBase {
    public final ParseResult first;
    public final ParseOutcome second;

    /**
     * Each value is computed once through the superclass and then cached.
     */
    public CachedPair(List list) {
        super(list);
        this.first = super.getFirst();
        this.second = super.getSecond();
    }

    @Override  // unnamed.ParserBase
    public ParseResult getFirst() {
        return this.first;
    }

    @Override  // unnamed.ParserBase
    public ParseOutcome getSecond() {
        return this.second;
    }
}
