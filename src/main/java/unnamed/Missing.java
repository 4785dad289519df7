/*
 * A singleton marker result. The private constructor allows no other instance, so an identity
 * check against INSTANCE identifies it.
 */
package unnamed;

/** No arrow starts here. */
public final class Missing extends ArrowResult {
    public static final Missing INSTANCE = new Missing();

    private Missing() {
    }

    @Override
    public String toString() {
        return "Missing";
    }
}
