/*
 * Declares the composer calls that composable code makes. Restart and replace groups bracket each
 * composable. shouldExecute or skipToGroupEnd decides whether the body runs. The changed family
 * compares arguments with the values stored at the current slot. rememberedValue and
 * updateRememberedValue keep values across recompositions.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** One of the composer's names (used from Kotlin); the composer object is {@link Composer}. */
public interface SlotComposer {
    boolean getInserting();

    int getCompoundKeyHash();

    /**
     * Each startRestartGroup must be matched by endRestartGroup. When that returns a scope, the
     * scope receives the block that reruns the composable.
     */
    Object startRestartGroup(int key);

    RestartScope endRestartGroup();

    void startReplaceGroup(int key);

    void endGroup(boolean isNode);

    void startDefaults();

    void endDefaults();

    boolean isDefaultsInvalid();

    boolean shouldExecute(int flags, boolean parametersChanged);

    void skipToGroupEnd();

    /**
     * Each changed variant compares the value with the one stored at this slot last time and
     * reports whether it differs.
     */
    boolean changed(Object value);

    boolean changedBoolean(boolean value);

    boolean changedInt(int value);

    boolean changedLong(long value);

    boolean changedFloat(float value);

    boolean changedInstance(Object value);

    Object rememberedValue();

    /**
     * Stores the value a composable computed when rememberedValue had nothing for this slot.
     */
    void updateRememberedValue(Object value);

    Object consume(Object local);

    CompositionLocalMap currentLocalMap();

    void startReusableNode();

    /**
     * A node is emitted after startReusableNode, with createNode while inserting and useNode
     * otherwise.
     */
    void createNode(Object factory);

    void useNode();

    /** Runs update(currentNode, value) on the node of the current node group. */
    void apply(Function2<Object, Object, Unit> update, Object value);
}
