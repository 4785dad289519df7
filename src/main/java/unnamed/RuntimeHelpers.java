/*
 * Two helpers. One links one exception to another as suppressed. The other keeps a composable
 * block holder in the composer's current remembered slot, reusing it while its key matches and
 * replacing it when the key does not.
 */
package unnamed;

/** Runtime helpers under the name RankUtil uses. */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    /** Attaches suppressed to cause (kotlin.addSuppressed). */
    public static void addSuppressed(Throwable cause, Throwable suppressed) {
        // Throwable.addSuppressed throws when an exception is asked to suppress itself, so that
        // case is skipped and nothing happens.
        if (cause != suppressed) {
            cause.addSuppressed(suppressed);
        }
    }

    /**
     * The composable lambda of this call site: remembered in the composition (found again by its
     * slot and key) and given the current block (Compose's rememberComposableLambda).
     */
    public static ComposableBlock rememberBlock(int key, Object block, Object composer) {
        Composer c = (Composer) composer;
        Object remembered = c.rememberedValue();
        ComposableBlock holder;
        // The holder is reused only when the slot holds a ComposableBlock with the same key;
        // update(block) hands it the block from this call.
        if (remembered instanceof ComposableBlock && ((ComposableBlock) remembered).key == key) {
            holder = (ComposableBlock) remembered;
            holder.update(block);
        } else {
            // Otherwise a new holder is built and stored in the slot, replacing whatever the slot
            // held before.
            holder = new ComposableBlock(key, true, block);
            c.updateRememberedValue(holder);
        }
        return holder;
    }
}
