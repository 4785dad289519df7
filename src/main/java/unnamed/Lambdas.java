/*
 * Static helpers: nodeName is one shared Function1 instance, and the two static methods only
 * delegate to TypeMarkers and ComposableLambdas without adding logic.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Shared function objects. */
public final class Lambdas {
    private Lambdas() {
    }

    /** A node reference's plain name: a NodeId's id, anything else as text. */
    public static final Function1 nodeName = new Function1() {
        @Override
        public Object invoke(Object value) {
            // String.valueOf turns a null argument into the text "null" instead of throwing, so
            // any value yields a string.
            return value instanceof NodeId ? ((NodeId) value).id : String.valueOf(value);
        }
    };

    /** Kotlin's check before a cast to a function type: fails unless function has that arity. (diag5) */
    public static Object checkArity(int arity, Object function) {
        return TypeMarkers.checkArity(arity, function);
    }

    /** Compose's rememberComposableLambda under this name: see {@link ComposableLambdas}. (diag5) */
    public static ComposableLambdaHolder rememberComposableLambda(int key, Object block, Object composer) {
        return ComposableLambdas.rememberComposableLambda(key, block, composer);
    }
}
