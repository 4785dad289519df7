package unnamed;

/** A resolved style value (what a StyleSource gives). */
public interface StyleValue {
}
