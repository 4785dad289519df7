/*
 * Wraps the painter icon call in a Compose restart group. It then registers a ChunkRenderer
 * holding the same arguments, so the runtime can rerun the call unchanged.
 */
package unnamed;

/**
 * The painter form of the app's icon composable (the call ChunkRenderer replays): the same
 * parameters as the drawable-id form ({@link tj5#c}, restarted as {@link Renderer#render}) with a
 * painter in place of the id: Icon(painter, contentDescription, modifier, size (boxed Dp, null =
 * the painter's own), tint); defaults mask bit k = parameter k absent (tint: LocalContentColor).
 */
public final class ChunkPainter {
    private ChunkPainter() {
    }

    public static void drawChunk(Painter painter, String contentDescription, j53 modifier, u01 size, long tint, Object composer,
            int changed, int defaults) {
        Composer c = (Composer) composer;
        c.startRestartGroup(-1208464361);
        // All arguments pass through unchanged, including the changed and defaults masks.
        tj5.c(painter, contentDescription, modifier, size, tint, c, changed, defaults);
        RestartScope scope = c.endRestartGroup();
        // A null scope means there is nothing to restart, so no replay block is stored.
        if (scope != null) {
            scope.updateBlock = new ChunkRenderer(painter, contentDescription, modifier, size, tint, changed, defaults);
        }
    }
}
