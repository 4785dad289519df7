/*
 * Holds one integer kind fixed at construction and exposes it. The class has no behaviour of its
 * own.
 */
package unnamed;

/**
 * A numbered function object of the Mermaid surfaces; the quadrant renderer keeps kind 21 as its
 * layout engine handle (its pipeline lays out through DiagramRenderer3 kind 7).
 */
public class AssemblyMapper {
    public final int kind;

    public AssemblyMapper(int kind) {
        this.kind = kind;
    }
}
