/*
 * Lets one five-argument function object be called under four method names, all reaching the same
 * body. onMessage and process forward their arguments in order to invoke. invoke calls buildShapes
 * and buildShapes calls invoke, so an implementation overrides one of those two to end the cycle.
 */
package unnamed;

import kotlin.jvm.functions.Function5;

/**
 * A function of five arguments (kotlin Function5) under the files' name; onMessage is invoke under
 * the name WebSocketManager's listener is called by (cuid, messageId, body, isCurrentSession,
 * isSendMsg); process is invoke for the Mermaid stream parser's stages.
 */
@SuppressWarnings("rawtypes")
public interface FiveArgFunction extends Function5 {

    /**
     * Gives the same result as process, since both forward the five arguments unchanged to invoke.
     */
    default Object onMessage(Object a, Object b, Object c, Object d, Object e) {
        return invoke(a, b, c, d, e);
    }

    /** invoke under the name the Mermaid stream parser calls its stages by. */
    default Object process(Object a, Object b, Object c, Object d, Object e) {
        return invoke(a, b, c, d, e);
    }

    /** invoke implemented under the edge drawers' name (EdgeDrawer overrides buildShapes). (diag3) */
    @Override
    default Object invoke(Object a, Object b, Object c, Object d, Object e) {
        return buildShapes(a, b, c, d, e);
    }

    /** invoke under the name the edge drawers implement; implement one of the two. (diag3) */
    default Object buildShapes(Object a, Object b, Object c, Object d, Object e) {
        return invoke(a, b, c, d, e);
    }
}
