/*
 * Holds one mutable reference to a contact, set by the constructor or select and read through the
 * public field.
 */
package unnamed;

/**
 * The agent (a Contact) a screen of job 7 works on: set when the screen is opened for it
 * ({@link #select}); {@link #selected} is null before.
 */
public final class AgentStore {
    /**
     * volatile, so a contact selected on one thread is seen by reads on another.
     */
    public volatile Contact selected;

    public AgentStore() {
    }

    public AgentStore(Contact selected) {
        this.selected = selected;
    }

    public void select(Contact contact) {
        this.selected = contact;
    }
}
