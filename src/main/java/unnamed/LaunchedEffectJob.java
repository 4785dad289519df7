/*
 * Ties a coroutine to a composition slot. launchedEffect stores a new job object in the composer's
 * remembered slot when a key changed or the slot is empty; the runtime then calls onRemembered,
 * which launches block, and onForgotten or onAbandoned cancel it. Each instance creates its scope
 * once, from the composer's apply context.
 */
package unnamed;

import androidx.compose.runtime.RememberObserver;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The remembered job of a LaunchedEffect: block (a suspend lambda taking the CoroutineScope) is
 * launched in the composition's effect context when remembered, and cancelled when the effect
 * leaves the composition or its keys change.
 */
public final class LaunchedEffectJob implements RememberObserver {
    private final CoroutineScope scope;
    private final Object block;
    private Job job;

    public LaunchedEffectJob(CoroutineContext context, Object block) {
        this.scope = CoroutineScopeKt.CoroutineScope(context);
        this.block = block;
    }

    /** LaunchedEffect(keys..., block) at the composer's position. */
    public static void launchedEffect(Composer composer, Object block, Object... keys) {
        boolean changed = false;
        // |= is used rather than ||, so composer.changed runs for every key; each call reads and
        // records its slot, and skipping one would shift later slot reads.
        for (Object key : keys) changed |= composer.changed(key);
        Object remembered = composer.rememberedValue();
        // ComposerEmpty.EMPTY marks a slot that was never written, as on first composition.
        if (changed || remembered == ComposerEmpty.EMPTY) {
            composer.updateRememberedValue(new LaunchedEffectJob(composer.getApplyCoroutineContext(), block));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onRemembered() {
        // Any job still held is cancelled before the new launch, so one instance never runs two
        // copies of block.
        cancel("Old job was still running!");
        job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (kotlin.jvm.functions.Function2) block);
    }

    @Override
    public void onForgotten() {
        cancel(null);
    }

    @Override
    public void onAbandoned() {
        cancel(null);
    }

    private void cancel(String message) {
        if (job != null) {
            // A message produces a CancellationException with that text; forget and abandon pass
            // null and cancel with CancelReason(1) instead.
            job.cancel(message != null ? new java.util.concurrent.CancellationException(message) : new CancelReason(1));
            // Clearing job makes later cancel calls no-ops.
            job = null;
        }
    }
}
