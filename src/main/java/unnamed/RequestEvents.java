/*
 * Listeners override only the steps they need; every default does nothing.
 */
package unnamed;

/** Hears the steps of an image request (Coil's EventListener); its steps all default to nothing. */
public interface RequestEvents {
    default void keyStart(ImageRequest request, Object input) {
    }

    default void keyEnd(ImageRequest request, String output) {
    }
}
