/*
 * Holds one mutable loading value that callers read and clear; the panel neither sets nor reads it
 * itself.
 */
package unnamed;

/**
 * A panel that shows a loading state until its content arrives (DispatchingAction.kt kind 13
 * clears it). Named LoadingPanel there: the first-commit PanelModel is a diagram's model. (kt1)
 */
public class LoadingPanel {
    public final MutableValue loading;

    public LoadingPanel(MutableValue loading) {
        this.loading = loading;
    }
}
