package unnamed;

/** A measure-policy name (every policy is one: AnyLayoutPolicy extends it). */
public interface q54 extends MeasurePolicy {
}
