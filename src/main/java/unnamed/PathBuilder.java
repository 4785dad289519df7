/*
 * Records path steps as command objects instead of drawing them, so a path can be built without a
 * canvas, checked with isEmpty, and turned into a drawable path later. Each call appends exactly
 * one command, and toPathWrapper replays the list in the same order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A drawing path being built (Compose's Path as the glyph code uses it): moveTo, lineTo, cubicTo,
 * close. The steps are kept (pixels, y down) as {@link PathCommand}s in {@link #commands};
 * {@link #toPathWrapper()} replays them into a compose-ui {@link PathWrapper} for drawing.
 */
public final class PathBuilder {
    /**
     * The list is public and mutable, so commands added to it directly are also replayed by
     * toPathWrapper.
     */
    public final List<PathCommand> commands = new ArrayList<>();

    public void moveTo(float x, float y) {
        commands.add(new MoveCommand(x, y));
    }

    public void lineTo(float x, float y) {
        commands.add(new LineCommand(x, y));
    }

    public void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        commands.add(new CubicCommand(x1, y1, x2, y2, x3, y3));
    }

    public void close() {
        // Every close shares one instance, since a close carries no coordinates.
        commands.add(CloseCommand.INSTANCE);
    }

    public boolean isEmpty() {
        return commands.isEmpty();
    }

    /** The same path as an android-backed PathWrapper. */
    public PathWrapper toPathWrapper() {
        // A new android path is built on every call, so commands added later do not change a
        // wrapper that was already returned.
        PathWrapper path = new PathWrapper(new android.graphics.Path());
        for (PathCommand c : commands) {
            if (c instanceof MoveCommand) {
                path.moveTo(((MoveCommand) c).x, ((MoveCommand) c).y);
            } else if (c instanceof LineCommand) {
                path.lineTo(((LineCommand) c).x, ((LineCommand) c).y);
            } else if (c instanceof CubicCommand) {
                CubicCommand q = (CubicCommand) c;
                path.cubicTo(q.x1, q.y1, q.x2, q.y2, q.x3, q.y3);
            } else {
                path.close();
            }
        }
        return path;
    }

    @Override
    public String toString() {
        return "PathBuilder(" + commands + ")";
    }
}
