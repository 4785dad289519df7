/*
 * Static helpers: indexed makes a prefix-plus-number id ("n" and 3 give "n3"), and each hash step
 * adds one field's hash and multiplies, with a null text counting as 0.
 */
package unnamed;

/** Id and data-class hash helpers. Members are added by whoever needs one. */
public final class HashTextOutlines {
    private HashTextOutlines() {
    }

    public static String indexed(int index, String prefix) {
        return prefix + index;
    }

    public static int hashString(int hash, int multiplier, String text) {
        return (hash + java.util.Objects.hashCode(text)) * multiplier;
    }

    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
