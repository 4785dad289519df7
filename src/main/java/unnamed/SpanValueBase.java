package unnamed;

/** Base of boxed time-span values (TimeSpanValue holds nanoseconds). */
public abstract class SpanValueBase {
}
