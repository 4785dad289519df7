package unnamed;

/**
 * The placeable every measurement here returns: it is also each of the names the code gives a
 * placeable ({@link Placeable}, mq3, MeasuredItem, ...), so a result fits any of those variables.
 */
public abstract class LayoutPlaceable extends MeasuredItem {
}
