/*
 * Holds one snapshot of the display's scene stack. The four references are stored as given and not
 * copied, so a later change to a passed list shows through here.
 */
package unnamed;

import java.util.List;

/** The display's scenes: the decorated entries, the overlays, the scene shown, and the scenes to go back to (oldest first). */
public final class SceneState {
    public final List<Object> entries;
    public final List<Object> overlays;
    public final NavScene scene;
    public final List<Object> previousScenes;

    @SuppressWarnings("unchecked")
    public SceneState(List<?> entries, List<?> overlays, NavScene scene, List<?> previousScenes) {
        // The unchecked casts only widen the static element type. Nothing is checked, so a list of
        // any element type is accepted.
        this.entries = (List<Object>) entries;
        this.overlays = (List<Object>) overlays;
        this.scene = scene;
        this.previousScenes = (List<Object>) previousScenes;
    }
}
