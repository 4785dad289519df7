/*
 * Wraps one Contact as the route value that Navigator.open receives. equals and hashCode both go
 * by the contact's object identity, so they agree, and toString shows only the contact's id, or
 * null when there is no contact.
 */
package unnamed;

/** The timed-task page of an agent (job 7) on the navigation stack: open(contact) shows it. */
public final class TimedTaskRoute {
    public final Contact contact;

    public TimedTaskRoute(Contact contact) {
        this.contact = contact;
    }

    /** Opens the timed tasks of contact. */
    public static void open(Contact contact) {
        Navigator.open(new TimedTaskRoute(contact));
    }

    @Override
    public boolean equals(Object other) {
        // This compares references: two distinct Contact objects with the same id still give
        // unequal routes.
        return other instanceof TimedTaskRoute && ((TimedTaskRoute) other).contact == contact;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(contact);
    }

    @Override
    public String toString() {
        return "TimedTasks(" + (contact != null ? contact.id : null) + ")";
    }
}
