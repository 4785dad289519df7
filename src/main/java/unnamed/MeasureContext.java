package unnamed;

/**
 * The receiver of a layout modifier's measure (Compose's MeasureScope) under the name some nodes
 * use; {@link NodeMeasureScope} implements it.
 */
public interface MeasureContext extends MeasureScope {
}
