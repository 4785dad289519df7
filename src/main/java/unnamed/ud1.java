/*
 * Groups small static helpers that build strings by concatenation and scale a packed text-unit
 * value.
 */
package unnamed;

/** String helpers (grab-bag: add members by insertion). */
public final class ud1 {
    private ud1() {
    }

    /** The number between a prefix and a suffix, e.g. (3, "[", "]") gives "[3]". */
    public static String i(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Kotlin's string concatenation of two parts (Intrinsics.stringPlus). (app) */
    public static String k(String first, String second) {
        return first + second;
    }

    /** TextUnit times a number: {@code unit}'s value times {@code factor}, in the unit type {@code type} (uh2). */
    public static long c(float factor, long unit, long type) {
        // Unpacks the numeric value from unit, multiplies it by factor, then packs the result with
        // type; e.g. factor 2 on a value of 14 gives 28 in that type.
        return TextUnit.pack(type, TextUnit.valueOf(unit) * factor);
    }
}
