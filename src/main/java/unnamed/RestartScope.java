/*
 * Holds what a restart group needs to run again: the composer it belongs to, its slot group and
 * the re-run lambda, which restartBlock picks from four fields in a fixed order. A write to a
 * state the scope read reaches onStateChanged, which goes through invalidate to
 * composer.invalidate(this). Once released is set, every later invalidation is dropped.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart scope of one restart group: returned by endRestartGroup, it keeps the lambda that
 * re-runs the composable (whichever of its fields the caller set: updateBlock, block, updateScope,
 * d) and is invalidated when a state it read is written, which schedules its recomposition.
 */
public final class RestartScope extends ScopeUpdate implements ScopeUpdateScope, RecomposeScope, StateReader {
    /** The re-run lambda (called with the composer and 1). */
    public Object updateBlock;

    final Composer composer;
    Composer.SlotGroup group;
    /** Set once the group left the composition: invalidations are ignored. */
    volatile boolean released;

    /**
     * Package-private, so only code in this package creates scopes, each tied to one composer and
     * one group.
     */
    RestartScope(Composer composer, Composer.SlotGroup group) {
        this.composer = composer;
        this.group = group;
    }

    /** The re-run lambda, or null when none was stored. */
    Object restartBlock() {
        // updateBlock comes first because updateScope stores there; the inherited block,
        // updateScope and d fields are read only when it is null.
        if (updateBlock != null) return updateBlock;
        if (block != null) return block;
        if (updateScope != null) return updateScope;
        return d;
    }

    @Override
    public void updateScope(Function2<? super androidx.compose.runtime.Composer, ? super Integer, Unit> block) {
        this.updateBlock = block;
    }

    /** Schedules this scope's composable to run again. */
    @Override
    public void invalidate() {
        // released is volatile, so a set made on one thread is seen by a state write on another;
        // without this check a released scope would still be queued.
        if (!released) {
            composer.invalidate(this);
        }
    }

    /** A state this scope read was written. */
    @Override
    public void onStateChanged(Object state) {
        invalidate();
    }

    public boolean isReleased() {
        return released;
    }
}
