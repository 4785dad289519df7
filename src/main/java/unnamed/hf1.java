/*
 * Passes kind and block straight to SuspendFlow, which holds all the behaviour.
 */
package unnamed;

/** A cold flow made from a block, by kind (SuspendFlow under its short name; 2: the value a suspend block returns). */
public final class hf1 extends SuspendFlow {
    public hf1(int kind, Object block) {
        super(kind, block);
    }
}
