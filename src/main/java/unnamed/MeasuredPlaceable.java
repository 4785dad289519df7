package unnamed;

/**
 * A measured child (Compose's Placeable) under the name some nodes use: a link of the placeable
 * chain Placeable <- mq3 <- MeasuredPlaceable <- MeasuredItem <- LayoutPlaceable.
 */
public abstract class MeasuredPlaceable extends mq3 {
}
