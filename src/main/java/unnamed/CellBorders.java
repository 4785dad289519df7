/*
 * Writes a cell's four border offsets onto a canvas and keeps two static lookups of border
 * renderers, built once when the class loads. drawCellBorders unpacks one long into four 16-bit
 * fields, left, top, right and bottom, and stores right and bottom as distances from the origin,
 * using width and height.
 */
package unnamed;

public abstract class CellBorders {

    public static final CellRenderer[] renderers;

    public static final IntRendererMap renderersByFlag;

    public static final void drawCellBorders(CanvasSink canvas, EdgeKeys edges, long borders, int width, int height) {
        // borders packs four 16-bit values; -1 means nothing is set
        if (PackedValues.areEqual(borders, -1L)) {
            return;
        }

        // Example: borders 0x0001000200030004 with width 100 and height 50 stores left 1, top 2,
        // right 97 and bottom 46.
        int left = (int)((borders >>> 48 & 0xFFFF));
        int top = (int)((borders >>> 32 & 0xFFFF));
        int right = (int)((borders >>> 16 & 0xFFFF));
        int bottom = (int)((borders & 0xFFFF));

        canvas.setValue(edges.leftKey(), left);
        canvas.setValue(edges.topKey(), top);
        canvas.setValue(edges.rightKey(), width - right);
        canvas.setValue(edges.bottomKey(), height - bottom);
    }

    static {
        // Keys are single-bit flags from 1 to 128, while the array below lists the same renderers
        // in another order plus the fallback, so array index and flag do not line up.
        IntRendererMap rendererMap = new IntRendererMap(8);

        BorderRenderer border1 = BorderRenderers.BORDER_1;
        rendererMap.put(1, border1);
        BorderRenderer border2 = BorderRenderers.BORDER_2;
        rendererMap.put(2, border2);
        BorderRenderer border4 = BorderRenderers.BORDER_4;
        rendererMap.put(4, border4);
        BorderRenderer border8 = BorderRenderers.BORDER_8;
        rendererMap.put(8, border8);
        BorderRenderer border16 = BorderRenderers.BORDER_16;
        rendererMap.put(16, border16);
        BorderRenderer border32 = BorderRenderers.BORDER_32;
        rendererMap.put(32, border32);
        BorderRenderer border64 = BorderRenderers.BORDER_64;
        rendererMap.put(64, border64);
        BorderRenderer border128 = BorderRenderers.BORDER_128;
        rendererMap.put(128, border128);

        renderersByFlag = rendererMap;
        renderers = new CellRenderer[]{
            border1, border2, border4, border64, border16, border32, border8, BorderRenderers.FALLBACK, border128
        };
    }
}
