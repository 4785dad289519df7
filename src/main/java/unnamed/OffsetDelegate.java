/*
 * Wraps another OffsetProvider and shifts it later in time by a fixed offset. Queries before the
 * offset return one of the supplied anchors directly. Later queries go to the delegate with the
 * offset subtracted, and offsetValue adds the offset back.
 */
package unnamed;

public final class OffsetDelegate implements OffsetProvider {
    public final OffsetProvider delegate;
    public final long offset;

    public OffsetDelegate(OffsetProvider delegate, long offset) {
        super();
        this.delegate = delegate;
        this.offset = offset;
    }

    @Override  // unnamed.OffsetProvider
    public Anchor evaluateAt(long time, Anchor parsingContext, Anchor articulationTable, Anchor retryState) {
        // Example with offset 100: time 250 asks the delegate at 150, while time 50 returns
        // parsingContext without consulting the delegate.
        return time < this.offset ? parsingContext : this.delegate.evaluateAt(time - this.offset, parsingContext, articulationTable, retryState);
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof OffsetDelegate ? ((OffsetDelegate)object).offset == this.offset && CoroutineUtils.areEqual(((OffsetDelegate)object).delegate, this.delegate) : false;
    }

    @Override  // unnamed.OffsetProvider
    public Anchor evaluateBefore(long time, Anchor parsingContext, Anchor articulationTable, Anchor retryState) {
        // Before the offset this returns retryState, where evaluateAt returns parsingContext.
        return time < this.offset ? retryState : this.delegate.evaluateBefore(time - this.offset, parsingContext, articulationTable, retryState);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.offset) + this.delegate.hashCode() * 0x1F;
    }

    @Override  // unnamed.OffsetProvider
    public boolean isDelegateReady() {
        return this.delegate.isDelegateReady();
    }

    @Override  // unnamed.OffsetProvider
    public long offsetValue(Anchor parsingContext, Anchor articulationTable, Anchor retryState) {
        // Example: a delegate value of 40 with offset 100 gives 140.
        return this.delegate.offsetValue(parsingContext, articulationTable, retryState) + this.offset;
    }
}
