/*
 * Returns a per-call-site holder from the composer's remembered slot. The holder is reused when
 * the key matches; otherwise a new tracked one is made and stored. Reuse passes the current block
 * to update, which re-runs earlier callers only when the block instance differs.
 */
package unnamed;

/**
 * Makes the composable lambdas of the composable code: each call site remembers one
 * ComposableLambdaHolder (found again by its slot) and hands it the current block. All the names
 * here are the same operation (rememberComposableLambda).
 */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ComposableLambdaHolder rememberComposableLambda(int key, Object block, Object composer) {
        Composer c = (Composer) composer;
        Object remembered = c.rememberedValue();
        ComposableLambdaHolder holder;
        // A slot holding anything else, including a holder with a different key, is overwritten by
        // a new holder.
        if (remembered instanceof ComposableLambdaHolder && ((ComposableLambdaHolder) remembered).key == key) {
            holder = (ComposableLambdaHolder) remembered;
            holder.update(block);
        } else {
            holder = new ComposableLambdaHolder(key, true, block);
            c.updateRememberedValue(holder);
        }
        return holder;
    }

    public static ComposableLambdaHolder rememberLambda(int key, Object block, Object composer) {
        // Pure alias; these names keep no state of their own.
        return rememberComposableLambda(key, block, composer);
    }

    public static ComposableLambdaHolder remember(int key, Object block, Object composer) {
        return rememberComposableLambda(key, block, composer);
    }

    public static ComposableLambdaHolder composableLambda(int key, Object block, Object composer) {
        return rememberComposableLambda(key, block, composer);
    }

    /** A composable lambda made once, outside any composition (no tracking). */
    public static ComposableLambdaHolder composableLambdaInstance(int key, boolean tracked, Object block) {
        // Not stored in any composer, so the caller keeps the single instance and decides on
        // tracking.
        return new ComposableLambdaHolder(key, tracked, block);
    }
}
