/*
 * Builds press, release and cancel interactions and hands them to a source; a release or cancel
 * carries the original press's position and the press itself.
 */
package unnamed;

/** Emits press interactions into an interaction source of any name (null: none). */
public final class Interactions {
    private Interactions() {
    }

    static void emit(Object source, Object interaction) {
        // Anything that is not an InteractionSourceImpl, null included, is skipped silently, so
        // callers need no null check.
        if (source instanceof InteractionSourceImpl) {
            ((InteractionSourceImpl) source).tryEmit(interaction);
        }
    }

    /** Starts a press at the packed offset and returns it. */
    public static PressInteraction press(Object source, long position) {
        PressInteraction p = new PressInteraction(PressInteraction.PRESS, position, null);
        // The press is returned even when nothing received it, so the caller can pass it to
        // release later.
        emit(source, p);
        return p;
    }

    /** Ends a press: Release, or Cancel when {@code cancelled}. */
    public static void release(Object source, Object press, boolean cancelled) {
        // A press that is not a PressInteraction, such as null, ends nothing.
        if (press instanceof PressInteraction) {
            emit(source, new PressInteraction(cancelled ? PressInteraction.CANCEL : PressInteraction.RELEASE,
                    ((PressInteraction) press).pressPosition, (PressInteraction) press));
        }
    }
}
