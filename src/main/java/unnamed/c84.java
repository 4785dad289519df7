/*
 * A static-only holder whose a builds a fresh u90 around the given class on every call, with no
 * caching.
 */
package unnamed;

/**
 * Static helpers of several areas; a is the Kotlin class of a Java class (a u90, what kotlin
 * Reflection.getOrCreateKotlinClass answers).
 */
public final class c84 {

    private c84() {
    }

    public static u90 a(Class type) {
        // A u90: a KClass over the stdlib's ClassReference, with u90's short members (grab2).
        return new u90(type);
    }
}
