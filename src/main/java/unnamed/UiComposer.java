/*
 * Declares the group, slot, local and node calls that composable code makes on the composer. Every
 * start must be closed by its matching end in nesting order, and remembered values and changed
 * checks are read in the order they were written.
 */
package unnamed;

/**
 * One of the composer's names (the root of its class chain). The composer is one object,
 * {@link Composer}; this class declares the members that code typed UiComposer calls. The fields
 * mirror the composer's state: read them, never write them.
 */
public abstract class UiComposer {
    /** True while the current group is being created in this pass (nothing to reuse). */
    public boolean inserting;
    /** Hash of the keys of the groups from the root to the current one. */
    public long compoundKeyHash;
    /** Same value as compoundKeyHash. */
    public long compoundKey;

    /**
     * Returns the composer so calls can chain; the RestartScope from endRestartGroup is what a
     * restart lambda such as TwoFieldRestart re-enters through.
     */
    public abstract UiComposer startRestartGroup(int key);

    public abstract RestartScope endRestartGroup();

    public abstract void startReplaceGroup(int key);

    public abstract void startReplaceableGroup(int key);

    public abstract void startMovableGroup(int key, Object dataKey);

    public abstract void endGroup(boolean isNode);

    public abstract void end(boolean isNode);

    public abstract void endReplaceableGroup(boolean isNode);

    public abstract void endNodeGroup(boolean isNode);

    public abstract void startDefaults();

    public abstract void endDefaults();

    public abstract boolean getDefaultsInvalid();

    public abstract boolean defaultsInvalid();

    /**
     * When a body is skipped, skipToGroupEnd must still run so the group closes with its old
     * contents.
     */
    public abstract boolean getSkipping();

    public abstract boolean shouldExecute(int flags, boolean parametersChanged);

    public abstract void skipToGroupEnd();

    /**
     * Each changed overload checks the value against the current slot and moves on, so calls must
     * come in the same order on every pass.
     */
    public abstract boolean changed(Object value);

    public abstract boolean changed(boolean value);

    public abstract boolean changed(int value);

    public abstract boolean changed(long value);

    public abstract boolean changed(float value);

    public abstract boolean changedBoolean(boolean value);

    public abstract boolean changedFlag(boolean value);

    public abstract boolean changedInt(int value);

    public abstract boolean changedLong(long value);

    public abstract boolean changedFloat(float value);

    public abstract boolean changedInstance(Object value);

    /**
     * The read and the store work on the same slot; a store only belongs after a read that found
     * nothing.
     */
    public abstract Object rememberedValue();

    public abstract void updateRememberedValue(Object value);

    /**
     * Returns a local's current value, as modelFactory does for LocalContext.
     */
    public abstract Object consume(Object local);

    public abstract CompositionLocalMap currentLocalMap();

    public abstract CompositionLocalMap currentLocals();

    public abstract CompositionLocalMap getCompositionContext();

    /**
     * After startNode, createNode runs while inserting and useNode otherwise.
     */
    public abstract void startNode();

    public abstract void startReusableNode();

    public abstract void createNode(Object factory);

    public abstract void useNode();
}
