/*
 * Three sheet positions; their ordinals follow declaration order, with Hidden as 0.
 */
package unnamed;

/** Where a modal bottom sheet rests (Compose's SheetValue) under its short name. */
public enum nr4 implements SheetValue {
    Hidden,
    Expanded,
    PartiallyExpanded
}
