/*
 * Represents consent as one shared event object whose toString gives its plain name for logs.
 */
package unnamed;

/** The event: the user has agreed to the privacy policy (stored), the SDKs are started. */
public final class ConsentGranted {
    public static final ConsentGranted INSTANCE = new ConsentGranted();

    private ConsentGranted() {
    }

    @Override
    public String toString() {
        return "ConsentGranted";
    }
}
