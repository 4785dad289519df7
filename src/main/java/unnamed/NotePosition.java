/*
 * Five positions. Because the layout switches on ordinal values, inserting or reordering constants
 * changes where notes are placed.
 */
package unnamed;

/**
 * Where a state diagram's note sits beside its state ("note left of X", "note right of X", top,
 * bottom; Over is placed like Right). The layout switches on the ordinal: keep the order.
 */
public enum NotePosition {
    Left,
    Right,
    Top,
    Bottom,
    Over
}
