/*
 * Adds nothing to DrawingBuilder; only the type name differs.
 */
package unnamed;

/** A list of draw commands waiting to be drawn: a {@link DrawingBuilder} (add, build sorted by z). */
public class CommandList extends DrawingBuilder {
    public CommandList() {
    }
}
