/*
 * Enumerates three expansion states: Hidden, Expanded and PartiallyExpanded.
 */
package unnamed;

public enum ExpansionState {
    Hidden,
    Expanded,
    PartiallyExpanded
}
