/*
 * Acts on its owning PanelNode when called and returns Unit. Kind 0 applies the node's target with
 * its targetValue; any other kind invalidates the node's parent, if it has one.
 */
package unnamed;

import kotlin.Unit;

public final class PanelAction extends Transition implements Provider {
    public final int kind;
    public final PanelNode owner;

    public PanelAction(PanelNode owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override // unnamed.Provider
    public final Object get() {
        Unit unit = Unit.INSTANCE;
        PanelNode node = this.owner;
        switch (kind) {
            case 0:
                PanelTarget target = node.target;
                // A null target throws NullPointerException here, before applyTarget runs.
                target.getClass();
                node.applyTarget(target, node.targetValue);
                break;
            default:
                PanelNode parent = node.parent;
                if (parent != null) {
                    parent.invalidate();
                }
                break;
        }
        return unit;
    }
}
