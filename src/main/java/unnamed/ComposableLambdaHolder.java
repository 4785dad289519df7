/*
 * Wraps a stored block so that every call goes through call, whatever its arity. call finds the
 * composer and changed flags among the arguments, opens a restart group, records the caller's
 * recompose scope, adds its own change bits and runs the block. The recorded scopes are shared
 * state guarded by the callers list's lock. update drains that list and invalidates each scope,
 * and each scope registers again when it next calls the lambda. When endRestartGroup returns a
 * scope, that scope gets a replay function that repeats the same call with a new composer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;

/**
 * A composable lambda: wraps block (a lambda whose last two arguments are the composer and the
 * changed flags) so that each call is a restart group of its own, and the call re-runs by itself
 * when a state it read changes. When the remembered holder gets a new block (new captured
 * values), the places that called it are invalidated, so they run with the new block even where
 * their parameters made them skip. It can be called through any of the function types the files
 * use for composable content (Function2..6, pm1, qm1, ComposableFunction).
 */
public class ComposableLambdaHolder implements ComposableFunction, pm1, qm1, CachedLambda, LambdaHolder, dg0,
        Function4, Function5, Function6 {
    /**
     * Passed to startRestartGroup on every call, and compared by rememberComposableLambda to
     * decide whether a remembered holder can be reused.
     */
    public final int key;
    /**
     * When false, call never records scopes and update invalidates nothing.
     */
    public final boolean tracked;
    /**
     * Volatile because update may swap it while call reads it on another thread.
     */
    private volatile Object block;
    /**
     * Scopes that ran this lambda; every read and write happens under synchronized (callers).
     */
    private final ArrayList<RestartScope> callers = new ArrayList<>();

    public ComposableLambdaHolder(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    public Object getBlock() {
        return block;
    }

    /** Replaces the block; when it is a different one, every place that called this re-runs. */
    public void update(Object newBlock) {
        // The same instance is a no-op: callers are neither invalidated nor cleared.
        if (block == newBlock) return;
        // The first non-null assignment after a null block invalidates nobody, because nothing
        // could have run the old block.
        boolean changed = block != null;
        block = newBlock;
        if (changed && tracked) {
            RestartScope[] scopes;
            // The list is copied and cleared under the lock, and the scopes are invalidated
            // outside it. Each scope is recorded again when it next runs call.
            synchronized (callers) {
                scopes = callers.toArray(new RestartScope[0]);
                callers.clear();
            }
            for (RestartScope s : scopes) s.invalidate();
        }
    }

    private Object call(Object[] args) {
        // The search starts at length - 2 because the changed int must follow the composer, so the
        // last argument can never be the composer. The first match from the end wins.
        int ci = -1;
        for (int i = args.length - 2; i >= 0; i--) {
            if (args[i] instanceof Composer) {
                ci = i;
                break;
            }
        }
        if (ci < 0) {
            throw new IllegalArgumentException("A composable lambda needs a composer among its arguments");
        }
        Composer c = (Composer) args[ci];
        // The argument after the composer must be a boxed Integer; anything else fails this cast.
        int changed = (Integer) args[ci + 1];
        c.startRestartGroup(key);
        if (tracked) {
            RestartScope scope = c.getRecomposeScope();
            synchronized (callers) {
                // Released scopes are pruned on each call, and contains keeps one entry per scope.
                callers.removeIf(RestartScope::isReleased);
                if (!callers.contains(scope)) callers.add(scope);
            }
        }
        // The lambda itself counts as parameter number ci, with 3 flag bits per parameter starting
        // at bit 1. Example: ci = 2 gives slot 7, so the added bits are 256 when c.changed(this)
        // reports a change and 128 otherwise. ci is capped at 9, so slot is at most 28.
        int slot = Math.min(ci, 9) * 3 + 1;
        int dirty = changed | (c.changed(this) ? 2 << slot : 1 << slot);
        // Cloned so the caller's array, which is saved below for replay, keeps its original
        // changed value.
        Object[] callArgs = args.clone();
        callArgs[ci + 1] = dirty;
        Object result = FnCalls.call(block, callArgs);
        RestartScope scope = c.endRestartGroup();
        if (scope != null) {
            // The replay keeps the original arguments but swaps in the composer it is given and
            // sets changed to 1. It re-enters call, so the group, scope registration and change
            // bits are redone.
            final Object[] saved = Arrays.copyOf(args, args.length);
            final int at = ci;
            scope.updateBlock = (kotlin.jvm.functions.Function2<Object, Object, Object>) (nc, ignored) -> {
                Object[] again = saved.clone();
                again[at] = nc;
                again[at + 1] = 1;
                return call(again);
            };
        }
        return result;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Every arity funnels into call, with the composer and changed always as the last two
        // arguments.
        return call(new Object[] {composer, changed});
    }

    @Override
    public Object m(Object composer, Object changed) {
        return call(new Object[] {composer, changed});
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return call(new Object[] {p1, composer, changed});
    }

    @Override
    public Object c(Object p1, Object composer, Object changed) {
        return call(new Object[] {p1, composer, changed});
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return call(new Object[] {p1, p2, composer, changed});
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object composer, Object changed) {
        return call(new Object[] {p1, p2, p3, composer, changed});
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object composer, Object changed) {
        return call(new Object[] {p1, p2, p3, p4, composer, changed});
    }

    /** Runs the lambda with a receiver scope (the content of a row or box). (grab2) */
    public Object invokeScoped(Object scope, Object composer, Object changed) {
        // Identical to the three-argument invoke, with the scope as the first parameter.
        return invoke(scope, composer, changed);
    }
}
