/*
 * Scroll state that sends every raw delta to onDelta and takes the Number its invoke returns as
 * the amount consumed.
 */
package unnamed;

/** Compose's DefaultScrollableState (rememberScrollableState): each delta goes to onDelta, which returns the part it used. */
public final class Runner implements Scrollable {
    public final Disposable onDelta;

    public Runner(Disposable onDelta) {
        this.onDelta = onDelta;
    }

    @Override
    public float dispatchRawDelta(float delta) {
        // A zero delta returns 0 at once, without calling onDelta.
        if (delta == 0f) {
            return 0f;
        }
        return ((Number) onDelta.invoke(delta)).floatValue();
    }
}
