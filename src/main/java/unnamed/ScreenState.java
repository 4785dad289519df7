/*
 * A closed set of four singleton states. The constructor is protected, so only subclasses, each
 * holding one INSTANCE, create values.
 */
package unnamed;

/**
 * The chat page's agent-list state (ChatViewModel.agentsState) as ViewActionTask 4 reacts to it:
 * {@link ScreenStateIdle} (reopen the current session), {@link ScreenStateLoaded} (hint online or
 * offline), {@link ScreenStateError} (go back), {@link ScreenStateSelect} (pick a session).
 */
public abstract class ScreenState {
    protected ScreenState() {
    }
}
