/*
 * Single-method callback that receives a boolean enabled state.
 */
package unnamed;

public interface OnEnabledChangedListener {
    void onEnabledChanged(boolean enabled);
}
