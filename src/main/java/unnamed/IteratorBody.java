/*
 * Produces the members of a LongBitSet one at a time as a resumable coroutine body. phase and
 * index record where the walk stopped, so after a yield suspends, the next invokeSuspend call
 * continues at the following member instead of starting over. create makes a fresh body for each
 * iteration, and invoke starts it at once on the given scope.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequenceScope;

/**
 * The body of LongBitSet.iterator() (the sequence { } block of Compose's SnapshotIdSet): yields
 * the members of the extra array (ascending), then the set bits of the low word, then those of
 * the high word, each as offset + bit (+ 64 for the high word). A suspend lambda on the
 * SequenceScope receiver; each yield suspends until the iterator asks for the next member.
 */
public final class IteratorBody extends BaseContinuation implements Function2 {
    public final LongBitSet set;
    /** The receiver: the iterator that takes the yielded members. */
    public SequenceScope scope;
    /** 0 the extra array, 1 the low word, 2 the high word, 3 done. */
    private int phase;
    /**
     * Position within the current phase: an array slot in phase 0, a bit number from 0 to 63 in
     * phases 1 and 2.
     */
    private int index;

    public IteratorBody(LongBitSet set, Continuation completion) {
        super(2, completion);
        this.set = set;
    }

    @Override
    public Continuation create(Continuation completion, Object receiver) {
        // A new body starts at phase 0 and index 0, so two iterations over the same set never
        // share progress.
        IteratorBody body = new IteratorBody(set, completion);
        body.scope = (SequenceScope) receiver;
        return body;
    }

    /** Runs the body on receiver (the sequence's scope), completing into completion. */
    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((IteratorBody) create((Continuation) completion, receiver)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows a failure delivered on resumption before any further member is produced.
        ResultKt.throwOnFailure(result);
        while (true) {
            long value;
            if (phase == 0) {
                long[] extra = set.extra;
                if (extra == null || index >= extra.length) {
                    phase = 1;
                    index = 0;
                    continue;
                }
                // Extra members are yielded as stored, without adding offset; the index moves
                // first so a resumed body goes on to the next slot.
                value = extra[index++];
            } else if (phase == 1 || phase == 2) {
                long word = phase == 1 ? set.lowBits : set.highBits;
                // Skips clear bits; e.g. with lowBits 0b101 and offset 100 the low phase yields
                // 100, then 102.
                while (index < 64 && (word & (1L << index)) == 0) {
                    index++;
                }
                if (index >= 64) {
                    phase++;
                    index = 0;
                    continue;
                }
                // High-word bits sit 64 above low-word bits: bit 0 of highBits with offset 100
                // yields 164.
                value = set.offset + index + (phase == 2 ? 64 : 0);
                // Advanced before yielding so the resumed body does not yield the same bit again.
                index++;
            } else {
                // Phase 3 returns Unit, which ends the sequence.
                return Unit.INSTANCE;
            }
            // When the consumer has not yet asked for the next value, yield suspends and this
            // marker is returned; the loop later resumes from the saved phase and index.
            if (scope.yield(Long.valueOf(value), this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
    }
}
