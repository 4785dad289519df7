/*
 * Declares a single-method listener whose accept returns nothing, so a lambda can implement it.
 */
package unnamed;

/**
 * A listener of single values (Kotlin (T) -> Unit called by the name accept). Every Callback is one
 * (accept = invoke), so a Callback stored where a ValueListener is read keeps working.
 */
public interface ValueListener {
    void accept(Object value);
}
