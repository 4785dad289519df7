/*
 * Wraps the user id StateFlow, exposes it as both state and flow, and offers current() to read its
 * value without ever getting null.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/** The signed-in user's id as a state ("" when signed out), under both names the files read: state and flow. */
public final class UserIdHolder {
    public final StateFlow<String> state;
    public final StateFlow<String> flow;

    public UserIdHolder(StateFlow<String> userId) {
        this.state = userId;
        this.flow = userId;
    }

    /** The current user id ("" when signed out). */
    public String current() {
        // A null value is mapped to the empty string, the same value used when signed out.
        String id = state.getValue();
        return id != null ? id : "";
    }
}
