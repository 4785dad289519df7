package unnamed;

import java.util.List;

/** An open block of the PlantUML activity parser (root, if, while, repeat, fork). */
public abstract class BlockState {
    /** The statement list new statements of this block go to. */
    public abstract List currentStatements();
}
