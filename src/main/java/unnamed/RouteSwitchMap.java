/*
 * Fills a table indexed by CurveKind ordinal once, at class load: Bezier gets 1 and every other
 * kind keeps the default 0.
 */
package unnamed;

/**
 * Switch table over {@link CurveKind} for the edge drawers: curveKindMap[kind.ordinal()] is 1 for
 * a route given as cubic Bezier triples (draw curves), 0 for routes drawn as straight segments.
 * The files' other names for it (ClassRouterSwitchMap, NoteRouterSwitchMap, EnumSwitchMap)
 * extend it and read the same table.
 */
public class RouteSwitchMap {
    public static final int[] curveKindMap = new int[CurveKind.values().length];

    static {
        // The table is sized from CurveKind.values(), so every ordinal is in range; any kind not
        // set here reads 0.
        curveKindMap[CurveKind.Bezier.ordinal()] = 1;
    }
}
