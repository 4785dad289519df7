/*
 * Three immutable strings for one connector, stored without validation: left and right hold the
 * end marks as written and line holds the line-kind word, so callers compare them as text.
 */
package unnamed;

/**
 * A PlantUML ER relationship connector split in three: the end marks at the left entity
 * ("|o", "}|" ...), those at the right one, and the line kind ("solid" for --, "dashed" for ..).
 */
public final class RelationOperator {
    public final String left;
    public final String right;
    public final String line;

    public RelationOperator(String left, String right, String line) {
        this.left = left;
        this.right = right;
        this.line = line;
    }
}
