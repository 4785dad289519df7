/*
 * The composer's group-control operations under other names; each method stands for the composer
 * operation its comment names.
 */
package unnamed;

/** One of the composer's names; the composer object is {@link Composer}. */
public interface CompositionRecorder {
    /** shouldExecute. */
    boolean shouldRun(int flags, boolean parametersChanged);

    /** skipToGroupEnd. */
    void skipGroup();

    /** startReplaceGroup. */
    void startGroup(int key);

    void endGroup(boolean isNode);
}
