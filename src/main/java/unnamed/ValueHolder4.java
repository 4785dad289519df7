package unnamed;

/** A name for an alignment; see {@link BiasAlignment}. */
public interface ValueHolder4 {
}
