/*
 * Subclasses implement apply; count is a public mutable field that stays at -1 until a caller sets
 * it.
 */
package unnamed;

/**
 * Where indexed edits go: apply(index) performs one at an index; {@link #count} says how many
 * consecutive indexes an action covers (-1: the default, two).
 */
public abstract class EditContext {
    public int count = -1;

    public abstract void apply(int index);
}
