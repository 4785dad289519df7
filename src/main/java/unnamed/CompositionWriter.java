/*
 * The composer's skip test, skip-to-end and change check, seen through this interface.
 */
package unnamed;

/** One of the composer's names; the composer object is {@link Composer}. */
public interface CompositionWriter {
    boolean shouldExecute(int flags, boolean parametersChanged);

    void skipToGroupEnd();

    boolean changed(Object value);
}
