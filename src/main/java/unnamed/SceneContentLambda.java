/*
 * Draws a navigation scene inside a group keyed by the scene's class and key, so the composed
 * state of that scene follows it through transitions.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The scene content of the navigation display (AnimatedContent's content: (scope, scene, composer,
 * changed)), by kind: 1 shows the scene in a group keyed by it; sceneKeys says which entry keys
 * scenes drawn before it already show.
 */
@SuppressWarnings("rawtypes")
public final class SceneContentLambda implements Function4 {
    public final int kind;
    public final SceneTransition transition;
    public final Map sceneKeys;

    public SceneContentLambda(int kind, SceneTransition transition, Map sceneKeys) {
        this.kind = kind;
        this.transition = transition;
        this.sceneKeys = sceneKeys;
    }

    @Override
    public Object invoke(Object scope, Object scene, Object composer, Object changed) {
        // Only kind 1 has a body here. Any other kind throws.
        if (kind != 1) {
            throw new IllegalStateException("SceneContentLambda kind " + kind);
        }
        Composer c = UiNodes.composer(composer);
        NavScene shown = (NavScene) scene;
        // A movable group keyed by the pair lets the composition move a scene's state when its
        // position changes, instead of recreating it.
        c.startMovableGroup(0x5e3f01, new Pair<>(shown.getClass(), shown.getKey()));
        shown.content(c);
        c.endMovableGroup();
        return Unit.INSTANCE;
    }
}
