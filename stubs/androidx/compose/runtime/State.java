// Stands in for androidx.compose.runtime.State (Jetpack Compose runtime): a value whose reads are
// observed by the composition.
package androidx.compose.runtime;

public interface State<T> {
    T getValue();
}
