/*
 * Extends Error rather than Exception, so an ordinary catch (Exception) block does not intercept
 * it.
 */
package unnamed;

/** Thrown when a full Kotlin reflection implementation (kotlin-reflect) is needed but absent. */
public class KotlinReflectionNotFoundError extends Error {
    public KotlinReflectionNotFoundError(String message) {
        super(message);
    }
}
