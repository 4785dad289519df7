/*
 * Leaf math node: it renders as its symbol string, has no children, and copies itself only to
 * change its source range.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A named symbol (\\alpha, \\leq, ...) and the character it stands for. */
public class SymbolNode extends MathNode {
    public final String name;
    public final String symbol;
    public final SourceRange2 range;
    /** The symbol's command name (how the Kotlin helpers read a name). */
    public final String value;

    public SymbolNode(String name, String symbol, SourceRange2 range) {
        this.name = name;
        this.symbol = symbol;
        this.range = range;
        // value mirrors name, so equals and hashCode leave it out.
        this.value = name;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new SymbolNode(name, symbol, range);
    }

    @Override
    public Node withChildren(ArrayList children) {
        // There are no children to replace, so the argument is ignored and the same node is
        // returned.
        return this;
    }

    @Override
    public String render(RenderContext context) {
        return symbol;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // An exact class match is required, so a subclass instance never equals a plain
        // SymbolNode, even with the same fields.
        if (!(other instanceof SymbolNode) || other.getClass() != getClass()) {
            return false;
        }
        SymbolNode o = (SymbolNode) other;
        return Objects.equals(name, o.name) && Objects.equals(symbol, o.symbol) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        // Includes the class so that it stays consistent with the exact-class equals.
        return Objects.hash(getClass(), name, symbol, range);
    }

    @Override
    public String toString() {
        return "SymbolNode(" + "name=" + name + ", " + "symbol=" + symbol + ", " + "range=" + range + ")";
    }
}
