/*
 * Base for a parser's line position: position counts lines, and each subclass decides how an error
 * item becomes a line's result at that position.
 */
package unnamed;

/**
 * A line parser's position as the PlantUML ER parser reads it: the number of lines read (each
 * line's answer carries it) and the answer for a line that produced an error.
 * {@link SourceInfo} (what every line parser's holder keeps) extends it.
 */
public abstract class ParseInfo {
    public long position;

    /** A line's answer holding one item (the error the line produced) at the current position. */
    public abstract DiagramResult errorResult(DiagramNodeResult item);
}
