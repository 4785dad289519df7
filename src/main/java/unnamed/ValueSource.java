package unnamed;

/**
 * Exposes a current value and a transform that yields a Resettable.
 */
public interface ValueSource {
    Object getValue();

    Resettable transform(Object newValue);
}
