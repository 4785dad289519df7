/*
 * Four sides declared in the order Left, Right, Top, Bottom; ordinal values follow that order.
 */
package unnamed;

/** The side of its host box a component port sits on (also where its label goes). */
public enum PortSide {
    Left,
    Right,
    Top,
    Bottom
}
