package unnamed;

/**
 * The chat drawer's "switch to this agent" callback: the bound reference vm::switchClaw adapted to
 * one argument (the agent), with send and replace false.
 */
public final class k70 extends BoundReference implements lm1 {
    public k70(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags) {
        super(arity, receiver, owner, name, signature, flags, extraFlags, 0);
    }

    @Override
    public Object f(Object agent) {
        return callBound(agent, Boolean.FALSE, Boolean.FALSE);
    }
}
