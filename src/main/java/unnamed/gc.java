/*
 * Exposes the spacer measure policy as the shared constant e of this interface.
 */
package unnamed;

/** A measure-policy name (every policy is one: AnyLayoutPolicy extends it). e: the leaf policy (SpacerMeasurePolicy). */
public interface gc extends MeasurePolicy {
    gc e = SpacerMeasurePolicy.INSTANCE;
}
