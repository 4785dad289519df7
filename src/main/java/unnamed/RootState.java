/*
 * Outermost block state of the activity parser. currentStatements hands back the body list itself,
 * so statements added through it land in body.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The bottom block of the PlantUML activity parser: the top-level statements. */
public final class RootState extends BlockState {
    public final ArrayList body;

    public RootState(ArrayList body) {
        this.body = body;
    }

    @Override
    public List currentStatements() {
        return body;
    }
}
