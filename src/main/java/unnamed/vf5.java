/*
 * Three states a toggleable node can report: on, off, or indeterminate.
 */
package unnamed;

/** The state of a toggleable node (Compose's ToggleableState), the value of semantics key ToggleableState. */
public enum vf5 {
    On,
    Off,
    Indeterminate
}
