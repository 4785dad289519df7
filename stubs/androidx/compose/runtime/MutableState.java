// Stands in for androidx.compose.runtime.MutableState (Jetpack Compose runtime).
package androidx.compose.runtime;

/**
 * Lacks component1 and component2, which Compose's MutableState declares for destructuring.
 */
public interface MutableState<T> extends State<T> {
    void setValue(T value);
}
