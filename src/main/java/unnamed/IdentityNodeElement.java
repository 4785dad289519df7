/*
 * Modifier element that creates IdentityNodeState nodes and has nothing to push on update beyond a
 * type cast. Equality is identity and the hash is a fixed constant, so a separately constructed
 * instance never equals INSTANCE.
 */
package unnamed;

final class IdentityNodeElement extends ModifierNodeElement {
    public static final IdentityNodeElement INSTANCE = new IdentityNodeElement();

    @Override
    public final ModifierNode create() {
        return new IdentityNodeState();
    }

    @Override
    public final void update(ModifierNode node) {
        IdentityNodeState state = (IdentityNodeState) node;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final int hashCode() {
        return -659549572;
    }

    public IdentityNodeElement() {}
}
