/*
 * Exposes the three resting values as constants that are the nr4 enum entries themselves.
 * Comparing them by identity with nr4 values therefore works.
 */
package unnamed;

/**
 * Where a bottom sheet rests (Compose's SheetValue). The values are the enum {@link nr4}
 * (Hidden, Expanded, PartiallyExpanded, in that order), which implements this name.
 */
public interface SheetValue {
    SheetValue Hidden = nr4.Hidden;
    SheetValue Expanded = nr4.Expanded;
    SheetValue PartiallyExpanded = nr4.PartiallyExpanded;

    /** 0 Hidden, 1 Expanded, 2 PartiallyExpanded. */
    int ordinal();
}
