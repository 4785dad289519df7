package unnamed;

/**
 * Mutable holder whose single char is updated in place.
 */
public final class CharHolder extends wj0 {
    public char currentChar;
}
