package unnamed;

/**
 * What a layout modifier measures (Compose's Measurable) under the name some nodes use;
 * {@link LayoutLevel} implements it.
 */
public interface MeasurableChild extends Measurable {
}
