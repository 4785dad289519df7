package unnamed;

/** An element type collected into an l83 (MutableVector) through a bound add reference (DelegatingFunction 1). */
public interface li4 {
}
