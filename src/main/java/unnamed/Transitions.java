/*
 * Caches one SceneTransition in the composer's remembered slot and rebuilds it only when the
 * cached one was made for a different state object.
 */
package unnamed;

/** rememberTransition under the name the navigation display uses. */
public final class Transitions {
    private Transitions() {
    }

    /** The transition of state, remembered (label names it). */
    public static SceneTransition remember(SeekableState state, String label, Object composer, int changed, int defaults) {
        Composer c = UiNodes.composer(composer);
        Object remembered = c.rememberedValue();
        // State is compared by identity and label is not compared at all; no replace group is
        // opened here, unlike in TransitionUtils.
        if (!(remembered instanceof SceneTransition) || ((SceneTransition) remembered).state != state) {
            remembered = new SceneTransition(state, label);
            c.updateRememberedValue(remembered);
        }
        return (SceneTransition) remembered;
    }
}
