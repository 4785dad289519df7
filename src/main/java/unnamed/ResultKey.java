package unnamed;

/** The key a result is delivered under (ResultCallback2.onResult). */
public interface ResultKey {
}
