// Stands in for androidx.compose.runtime.RememberObserver (Jetpack Compose runtime): a remembered
// value told when it enters the composition, leaves it, or is dropped before entering.
package androidx.compose.runtime;

public interface RememberObserver {
    void onRemembered();

    void onForgotten();

    void onAbandoned();
}
