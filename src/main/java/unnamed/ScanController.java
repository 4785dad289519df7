/*
 * Serves as the base view model for a recognition page. It holds observable state for the dialog
 * and the two texts, and restart clears them before a subclass's start runs recognition again.
 */
package unnamed;

import android.content.Context;

/**
 * A recognition page's view model (ViewActionTask 20-26): its context, the result dialog's
 * visibility, the recognised text and a second text (both copyable), and restart() to run the
 * recognition again. Subclasses do the recognising and write the texts.
 */
public abstract class ScanController extends ViewModelBase {
    public final Context context;
    /**
     * Starts hidden (false). restart sets it back to false.
     */
    public final FlowState dialogState = CoroutineUtils.mutableFlow(Boolean.FALSE);
    public final FlowState resultState = CoroutineUtils.mutableFlow("");
    public final TextStateHolder resultText;
    public final FlowState secondaryText = CoroutineUtils.mutableFlow("");

    protected ScanController(Context context) {
        this.context = context;
        // The text holder is built from resultState itself, so it reflects whatever the
        // recognition writes there.
        this.resultText = new TextStateHolder((kotlinx.coroutines.flow.StateFlow) resultState);
    }

    /** Clears the texts and hides the dialog, then starts recognising again ({@link #start}). */
    public void restart() {
        // Everything is cleared before start runs, so results that start writes, even
        // synchronously, are not wiped out afterwards.
        dialogState.update(null, Boolean.FALSE);
        resultState.update(null, "");
        secondaryText.update(null, "");
        start();
    }

    /** Starts the recognition; its results go to resultState / secondaryText. */
    protected abstract void start();
}
