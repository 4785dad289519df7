/*
 * Continuation that stores the value it is resumed with and then re-enters holder.run, passing
 * itself and null for the other five arguments.
 */
package unnamed;

public final class SuspendingContinuation extends BaseContinuation {
    public Machine owner;
    public Store lastStore;
    public Decoder savedDecoder;
    public Object savedValue;
    public DecodeParams lastContext;
    public Request savedRequest;
    public int label;
    public Object result;
    public int resultState;
    public final Machine holder;

    public SuspendingContinuation(Machine machine, BaseContinuation completion) {
        super(completion);
        holder = machine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the other 31 bits of
        // resultState as they were.
        this.resultState |= Integer.MIN_VALUE;
        return this.holder.run(null, null, null, null, null, this);
    }
}
