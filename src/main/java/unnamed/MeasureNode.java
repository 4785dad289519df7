/*
 * Lets a node implement measure with the narrower parameter and return types, while the toolkit's
 * own measure forwards to that method.
 */
package unnamed;

/**
 * A layout modifier node (Compose's LayoutModifierNode) written against the names
 * {@link MeasureContext}, {@link MeasurableChild} and {@link MeasureOutcome}: the toolkit's
 * {@link LayoutModifier#measure} hands on to that form.
 */
public interface MeasureNode extends LayoutModifier {
    MeasureOutcome measure(MeasureContext context, MeasurableChild measurable, long constraints);

    @Override
    default MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        // The casts throw ClassCastException when scope or measurable does not implement the
        // narrower interface.
        return measure((MeasureContext) scope, (MeasurableChild) measurable, constraints);
    }
}
