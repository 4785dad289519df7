/*
 * Runs one endless loop as a hand-written suspend state machine: label says where invokeSuspend
 * resumes, while wanted and index keep the list in progress and the next position across
 * suspensions. Each round receives, delays, drains to the newest list, prunes state, then loads
 * the missing tiles. invoke goes through create, so each launch starts from a fresh instance at
 * label 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.channels.Channel;

/**
 * The coroutine of a {@link StatePoller} (kind 26; a subsampled image's bitmap cache): it takes
 * lists of wanted {@link RegionTile}s from the poller's buffer, at most one list per timeout (the
 * newest sent during the wait wins), drops the bitmaps of tiles no longer wanted, then decodes
 * the wanted tiles not loaded yet with the poller's region decoder, one after another. The
 * poller's state holds the loaded tiles as Pair(tile, bitmap), in the order they were loaded.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TileCacheBlock extends CoroutineBlock implements Function2 {
    public final StatePoller poller;
    public final int kind;
    private int label;
    private List wanted;
    private int index;

    public TileCacheBlock(StatePoller poller, Continuation completion, int kind) {
        super(2, completion);
        this.poller = poller;
        this.kind = kind;
    }

    @Override
    public ContinuationHandle create(ContinuationHandle completion, Object receiver) {
        return new TileCacheBlock(poller, completion, kind);
    }

    /** Runs the block on receiver (the launch's scope), completing into completion. */
    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((TileCacheBlock) create((Continuation) completion, receiver)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows a failure passed in on resumption, such as one from receive, delay or the
        // decode call, which ends the loop.
        ResultKt.throwOnFailure(result);
        StatePoller poller = this.poller;
        Channel channel = poller.buffer.channel;
        Object value = result;
        while (true) {
            switch (label) {
                case 0:
                    // Waits for the next list of wanted tiles.
                    label = 1;
                    value = channel.receive(this);
                    if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return value;
                    }
                    break;
                case 1:
                    wanted = (List) value;
                    label = 2;
                    // Holding the received list for the timeout lets further requests pile up in
                    // the channel, so a burst is handled in one round.
                    value = DelayKt.delay(DurationMath.toLong(poller.timeout, TimeUnits.MILLISECONDS), this);
                    if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return value;
                    }
                    break;
                case 2: {
                    Object newer;
                    // Drains without suspending until poll returns null; each newer list replaces
                    // wanted, so with B and C queued behind A the round works on C only.
                    while ((newer = channel.poll()) != null) {
                        wanted = (List) newer;
                    }
                    List kept = new ArrayList();
                    // Keeps the entries whose tile is still wanted, in their old order; the rest
                    // leave the state, so their bitmaps are no longer held there.
                    for (Object entry : (List) poller.state.getValue()) {
                        if (wanted.contains(((Pair) entry).first)) {
                            kept.add(entry);
                        }
                    }
                    poller.state.setValue(kept);
                    index = 0;
                    label = 3;
                    break;
                }
                case 3: {
                    // Past the last tile: wanted is cleared and label 0 sends the enclosing loop
                    // straight back to receive.
                    if (index >= wanted.size()) {
                        wanted = null;
                        label = 0;
                        break;
                    }
                    RegionTile tile = (RegionTile) wanted.get(index);
                    // Tiles already in state, compared by equals, are skipped, so tiles kept by
                    // the pruning are not decoded again.
                    if (isLoaded(tile)) {
                        index++;
                        break;
                    }
                    label = 4;
                    // label 4 is set first and index is left unchanged, so the result, immediate
                    // or resumed, reaches the default branch, which still knows its tile.
                    value = poller.source.execute(tile.region, tile.sampleSize, this);
                    if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return value;
                    }
                    break;
                }
                default: {
                    // Copies the state list before appending, so the new Pair goes at the end in
                    // load order and the previous list object is left as it was.
                    RegionTile tile = (RegionTile) wanted.get(index++);
                    List loaded = new ArrayList((List) poller.state.getValue());
                    loaded.add(new Pair(tile, value));
                    poller.state.setValue(loaded);
                    label = 3;
                    break;
                }
            }
        }
    }

    private boolean isLoaded(RegionTile tile) {
        for (Object entry : (List) poller.state.getValue()) {
            if (tile.equals(((Pair) entry).first)) {
                return true;
            }
        }
        return false;
    }
}
