/*
 * Wraps a navigation scene for back-navigation state. Two wrappers are equal when their scenes are
 * equal.
 */
package unnamed;

/** A scene as the back-navigation state knows it. */
public final class SceneInfo {
    public final NavScene scene;

    public SceneInfo(NavScene scene) {
        this.scene = scene;
    }

    @Override
    public boolean equals(Object other) {
        // Uses the scene's own equals, with null-safe handling.
        return other instanceof SceneInfo && java.util.Objects.equals(((SceneInfo) other).scene, scene);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(scene);
    }
}
