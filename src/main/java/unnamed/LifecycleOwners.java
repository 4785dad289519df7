/*
 * A static alias with a private constructor: remember passes its arguments unchanged to
 * EntryLifecycleOwner.remember and returns its result.
 */
package unnamed;

/** rememberLifecycleOwner under this name: see {@link EntryLifecycleOwner#remember}. */
public final class LifecycleOwners {
    private LifecycleOwners() {
    }

    /** A child lifecycle owner of the current LocalLifecycleOwner, capped at maxState (a zl2). */
    public static LifecycleHolder remember(Object maxState, Object composer) {
        return EntryLifecycleOwner.remember(maxState, composer);
    }
}
