/*
 * Normalizes the keyboard type and IME action against a default-argument mask at construction,
 * then compares instances by those two values only.
 */
package unnamed;

/**
 * A text field's keyboard options (Compose's KeyboardOptions with its default mask): the keyboard
 * type (1 text, 2 ascii, 3 number, 4 phone, 5 uri, 6 email, 7 password, 8 number password,
 * 9 decimal) and the IME action (1 default, 0 none, 2 go, 3 search, 4 send, 5 previous, 6 next,
 * 7 done). The constructor takes (keyboardType, imeAction, mask); the mask has Compose's KeyboardOptions$default bit
 * positions (0 capitalization, 1 autoCorrect, 2 keyboardType, 3 imeAction, 4-6 the rest): a set
 * bit 2 or 3 leaves that value unspecified (0 / -1).
 */
public final class KeyboardSettings {
    public final int keyboardType;
    public final int imeAction;

    public KeyboardSettings(int keyboardType, int imeAction, int mask) {
        // Mask bit 2 (value 4) means the keyboard type was omitted, so 0 is stored; bit 3 (value
        // 8) does the same for the action with -1. For example, mask 12 gives type 0 and action -1
        // whatever values were passed.
        this.keyboardType = (mask & 4) != 0 ? 0 : keyboardType;
        this.imeAction = (mask & 8) != 0 ? -1 : imeAction;
    }

    @Override
    public boolean equals(Object other) {
        // Only the two stored ints count, so settings built with different masks but the same
        // resulting values are equal.
        return other instanceof KeyboardSettings && ((KeyboardSettings) other).keyboardType == keyboardType
                && ((KeyboardSettings) other).imeAction == imeAction;
    }

    @Override
    public int hashCode() {
        // For example, type 3 with action 7 hashes to 3 * 31 + 7 = 100.
        return keyboardType * 31 + imeAction;
    }
}
