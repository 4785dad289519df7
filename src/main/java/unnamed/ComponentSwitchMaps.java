/*
 * Fills lookup tables that map enum ordinals to the small case numbers that switch statements use;
 * ordinals not listed stay 0.
 */
package unnamed;

/**
 * The when-mappings of the component drawing: PortSide ordinal -> case (1 Right, 2 Left, 3 Top,
 * 4 Bottom) and CurveKind ordinal -> case (the route table: 1 Bezier).
 */
public final class ComponentSwitchMaps {
    public static final int[] $SwitchMap$unnamed$PortSide = new int[PortSide.values().length];
    /**
     * Reuses RouteSwitchMap's array instead of building one, so both names read the same table.
     */
    public static final int[] $SwitchMap$unnamed$CurveKind = RouteSwitchMap.curveKindMap;

    static {
        $SwitchMap$unnamed$PortSide[PortSide.Right.ordinal()] = 1;
        $SwitchMap$unnamed$PortSide[PortSide.Left.ordinal()] = 2;
        $SwitchMap$unnamed$PortSide[PortSide.Top.ordinal()] = 3;
        $SwitchMap$unnamed$PortSide[PortSide.Bottom.ordinal()] = 4;
    }

    private ComponentSwitchMaps() {
    }
}
