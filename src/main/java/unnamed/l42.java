/*
 * Two constants for the intrinsic size kinds, declared in the order Min, then Max.
 */
package unnamed;

/** Short name for an intrinsic size kind (Compose's IntrinsicSize): Min or Max. */
public enum l42 {
    Min,
    Max
}
