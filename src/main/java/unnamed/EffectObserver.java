/*
 * Callbacks a remembered effect receives as the composition adds, removes or drops it.
 */
package unnamed;

/**
 * A remembered effect told when it enters the composition (restart), leaves it (onStop) or is
 * dropped before entering (onPause); CoroutineJobHolder is one.
 */
public interface EffectObserver {
    void restart();

    void onStop();

    void onPause();
}
