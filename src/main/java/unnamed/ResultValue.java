package unnamed;

/** A delivered result value (ResultCallback2.onResult). */
public interface ResultValue {
}
