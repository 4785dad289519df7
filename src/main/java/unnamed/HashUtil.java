/*
 * Static helpers for 64-bit FNV-1a hashing and strict map lookup. hashString and mix both fold
 * bytes into a running hash with xor followed by a multiply, so calls can be chained: pass one
 * call's result as the next call's seed or hash.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.NoSuchElementException;

/** Hash and map helpers. Grab-bag: add members by insertion. */
public final class HashUtil {
    /** 64-bit FNV-1a prime. */
    private static final long FNV_PRIME = 1099511628211L;

    private HashUtil() {
    }

    /** FNV-1a over the UTF-8 bytes of {@code text}, starting from {@code seed} (the offset basis or an earlier hash). */
    public static long hashString(long seed, String text) {
        long hash = seed;
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            // Masking with 0xFF takes each byte as 0..255; without it, bytes above 127 would
            // sign-extend and xor into the high bits.
            hash ^= (b & 0xFF);
            hash *= FNV_PRIME;
        }
        return hash;
    }

    /** Mixes two hashes into one (FNV-1a over the 8 bytes of {@code value}, from {@code hash}). */
    public static long mix(long hash, long value) {
        long result = hash;
        for (int shift = 0; shift < 64; shift += 8) {
            // Takes the bytes of value lowest first, eight in all.
            result ^= (value >>> shift) & 0xFF;
            result *= FNV_PRIME;
        }
        return result;
    }

    /** The value for {@code key}; throws NoSuchElementException when the map has no such key (Kotlin's getValue). */
    public static Object getValue(Map map, Object key) {
        Object value = map.get(key);
        // containsKey is consulted only when the value is null, so a key mapped to null returns
        // null while a missing key throws.
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }
}
