/*
 * Adds nothing over Pair; the constructor forwards key as first and value as second.
 */
package unnamed;

/** A key and its value (a Pair) under the name CreateAgentLambda builds request maps with. */
public class KeyValuePair<A, B> extends Pair<A, B> {
    public KeyValuePair(A key, B value) {
        super(key, value);
    }
}
