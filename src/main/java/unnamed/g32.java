/*
 * Static helpers that create and remember Compose-style snapshot states: plain and derived states,
 * a remembered state refreshed with the latest value on every call, and states fed from a flow or
 * value holder. q and p share the collect path: q takes the initial value from the holder itself,
 * while p takes it from its caller. Both read the composer's remembered-value slots in a fixed
 * order inside one replace group, so each call must sit at the same place in every composition. A
 * checks whether any change of a pointer event is still pressed.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Short-named grab-bag. Runtime state functions: C = mutableStateOf, s = derivedStateOf,
 * q/p = collectAsState, F = rememberUpdatedState.
 */
public final class g32 {
    /**
     * Fixed key of the replace group that collect opens around its two slots.
     */
    private static final int COLLECT_KEY = -1439883919;

    private g32() {
    }

    /** mutableStateOf(value). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> androidx.compose.runtime.MutableState<T> C(T value) {
        return (androidx.compose.runtime.MutableState) new SnapshotMutableState(value);
    }

    /** derivedStateOf(calculation): calculation is a 0-arg function object. */
    public static DerivedState s(Object calculation) {
        return new DerivedState(calculation);
    }

    /** rememberUpdatedState(value): a remembered state that always holds the latest value. */
    public static SnapshotMutableState F(Object value, Object composer) {
        // The composer argument is cast to Composer, so any other type throws ClassCastException.
        Composer c = (Composer) composer;
        Object remembered = c.rememberedValue();
        SnapshotMutableState state;
        // Reuses the state found in the slot; only the first composition creates one and stores
        // it, so later calls return the same object.
        if (remembered instanceof SnapshotMutableState) {
            state = (SnapshotMutableState) remembered;
        } else {
            state = new SnapshotMutableState(value);
            c.updateRememberedValue(state);
        }
        // Set on every call, the first included, so readers always see the value from the latest
        // composition.
        state.setValue(value);
        return state;
    }

    /** collectAsState() of a state flow: starts at its current value. */
    public static SnapshotMutableState q(Object stateFlow, Object composer) {
        // The initial value comes from the holder now, and collection uses the empty context on
        // top of the composer's apply context.
        return collect(stateFlow, currentValue(stateFlow), EmptyCoroutineContext.INSTANCE, (Composer) composer);
    }

    /**
     * collectAsState(initial, context) of a flow. Bit 2 of defaults: context was omitted (the
     * effect context alone).
     */
    public static SnapshotMutableState p(Object flow, Object initial, Object context, Object composer, int changed,
            int defaults) {
        // Either bit 2 of defaults or a null context falls back to the empty context, and changed
        // is not read here. For example, defaults 2 ignores any context that was passed.
        CoroutineContext ctx = (defaults & 2) != 0 || context == null ? EmptyCoroutineContext.INSTANCE
                : (CoroutineContext) context;
        return collect(flow, initial, ctx, (Composer) composer);
    }

    /** The value a state flow (or other value holder) holds now. */
    static Object currentValue(Object flow) {
        // Tried in order: StateFlow, ValueHolder, then Compose State. Anything else throws
        // IllegalArgumentException, so q cannot take a plain cold Flow.
        if (flow instanceof StateFlow) return ((StateFlow<?>) flow).getValue();
        if (flow instanceof ValueHolder) return ((ValueHolder) flow).getValue();
        if (flow instanceof androidx.compose.runtime.State) return ((androidx.compose.runtime.State<?>) flow).getValue();
        throw new IllegalArgumentException("No current value in " + flow);
    }

    @SuppressWarnings("unchecked")
    static SnapshotMutableState collect(Object flow, Object initial, CoroutineContext context, Composer c) {
        // The group keeps the two slot reads below, state then job, together, so their positions
        // stay stable across compositions.
        c.startReplaceGroup(COLLECT_KEY);
        Object remembered = c.rememberedValue();
        SnapshotMutableState state;
        if (remembered instanceof SnapshotMutableState) {
            state = (SnapshotMutableState) remembered;
        } else {
            state = new SnapshotMutableState(initial);
            c.updateRememberedValue(state);
        }
        // The non-short-circuit | makes both checks run every time, whatever the first one
        // answers.
        boolean keysChanged = c.changedInstance(flow) | c.changed(context);
        // This second rememberedValue call reads the next slot, which holds the collection job or
        // the holder itself.
        Object job = c.rememberedValue();
        // A new job is made when the flow or context changed, or on first composition while the
        // slot is still empty.
        if (keysChanged || job == ComposerEmpty.EMPTY) {
            if (flow instanceof Flow) {
                // The collector runs in the composer's apply context plus the requested one and
                // writes into the same state object, so a changed flow keeps the state's last
                // value until it emits.
                job = new FlowCollectJob(c.getApplyCoroutineContext().plus(context), (Flow<Object>) flow, state);
            } else {
                // A non-Flow holder is stored as it is, and nothing here writes its later values
                // into the state.
                job = flow;
            }
            c.updateRememberedValue(job);
        }
        c.endReplaceGroup();
        return state;
    }

    /** Whether no pointer of the event is down (every change released): a pointer-input loop's pressed state is its negation (StateSyncJob.kt). */
    public static boolean A(rz3 event) {
        // Returns false at the first pressed change. An event with no changes at all counts as
        // released and gives true.
        for (PointerInputChange change : event.a) {
            if (change.pressed) {
                return false;
            }
        }
        return true;
    }
}
