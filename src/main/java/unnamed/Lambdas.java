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
            return value instanceof NodeId ? ((NodeId) value).id : String.valueOf(value);
        }
    };
}
