/*
 * Holds one key object whose only behaviour is a readable toString for debug output.
 */
package unnamed;

/** Group data keys of remembered composable lambdas (the movable group of an async image's content lambda). */
public final class LambdaKeys {
    /**
     * Keys compare by identity, because the anonymous class keeps Object's equals and hashCode.
     */
    public static final Object KEY = new Object() {
        @Override
        public String toString() {
            return "LambdaKeys.KEY";
        }
    };

    private LambdaKeys() {
    }
}
