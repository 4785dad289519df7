package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the draw commands of a render in the order they are added. {@link DrawList} is the
 * same builder under another name. build() gives them sorted by z (stable: equal z keeps order).
 */
public class DrawingBuilder {
    public final ArrayList commands = new ArrayList();

    public final void add(Object command) {
        if (command instanceof DrawCommand) {
            this.commands.add(command);
        } else if (command instanceof GroupShape) {
            // a keyed group of draw commands (the C4 legend) is drawn as its items (s9)
            add(((GroupShape) command).items);
        } else if (command instanceof Iterable) {
            for (Object c : (Iterable) command) {
                add(c);
            }
        } else if (command != null) {
            throw new IllegalArgumentException("not a draw command: " + command);
        }
    }

    public final void addAll(Iterable commands) {
        add(commands);
    }

    public final int size() {
        return this.commands.size();
    }

    public final List build() {
        return sortByZ(this.commands);
    }

    /** A copy of commands sorted by ascending z, keeping list order among equal z. */
    public static List sortByZ(List commands) {
        ArrayList out = new ArrayList(commands);
        out.sort((a, b) -> Integer.compare(((DrawCommand) a).getZ(), ((DrawCommand) b).getZ()));
        return out;
    }
}
