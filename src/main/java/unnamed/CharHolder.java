/*
 * A k71 subtype carrying one mutable char in currentChar.
 */
package unnamed;

public final class CharHolder extends k71 {
    public char currentChar;
}
