package unnamed;

/** The {@link CurveKind} switch table of the edge drawers under another name: see {@link RouteSwitchMap}. */
public class EnumSwitchMap extends RouteSwitchMap {
}
