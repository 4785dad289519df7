// Stands in for androidx.compose.runtime.RecomposeScope (Jetpack Compose runtime).
package androidx.compose.runtime;

public interface RecomposeScope {
    void invalidate();
}
