/*
 * Static alias whose values returns JsState.values(), a fresh array on each call.
 */
package unnamed;

/**
 * Another name for the JSON write modes (JsState).
 */
public final class StateKind {

    private StateKind() {
    }

    public static JsState[] values() {
        return JsState.values();
    }
}
