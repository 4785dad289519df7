/*
 * Fits PointerInputElement to a one-argument constructor: the first key is fixed to Unit and the
 * next two arguments are null.
 */
package unnamed;

import kotlin.Unit;

/**
 * A pointer-input modifier element under its short name: block (a suspend function of the
 * PointerInputScope) runs while the node is attached, restarted when the block changes (key Unit).
 */
public class l6 extends PointerInputElement {
    public l6(Object block) {
        super(Unit.INSTANCE, null, null, block);
    }
}
