/*
 * Four composer operations; ComposeKindLambda drives them: the execute check, skipping, and the
 * remembered slot.
 */
package unnamed;

/** One of the composer's names; the composer object is {@link Composer}. */
public interface ComposeContext {
    boolean shouldExecute(int flags, boolean parametersChanged);

    void skipToGroupEnd();

    Object rememberedValue();

    void updateRememberedValue(Object value);
}
