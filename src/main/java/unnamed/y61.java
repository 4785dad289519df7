/*
 * Pairs a symbol name with a kind. equals is not overridden, so two markers with the same name are
 * still different objects, and a symbol named CLOSED prints as <CLOSED>.
 */
package unnamed;

/**
 * A marker value (kotlinx's internal Symbol): compared by identity only, printed as its name in
 * angle brackets. kind tells what the marker belongs to (4: a lock-free list or channel marker).
 */
public final class y61 {
    public final String symbol;
    public final int kind;

    public y61(String symbol, int kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return '<' + symbol + '>';
    }
}
