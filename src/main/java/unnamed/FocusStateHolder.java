package unnamed;

/**
 * Singleton FocusState whose answer lives in a static Boolean shared by every instance. Reading
 * before any setCanFocus call fails with the read-before-written error.
 */
public final class FocusStateHolder implements FocusState {
    public static final FocusStateHolder INSTANCE = new FocusStateHolder();

    public static Boolean canFocus;

    @Override
    public final boolean getCanFocus() {
        Boolean focus = canFocus;
        if (focus != null) {
            return focus;
        }
        throw MathUtils.illegalState("canFocus is read before it is written");
    }

    @Override
    public final void setCanFocus(boolean z) {
        canFocus = z;
    }
}
