/*
 * Declares only the abstract execute; subclasses decide what running the task does.
 */
package unnamed;

/** A deferred soft-keyboard action; {@link #execute} schedules it. */
public abstract class KeyboardTask {
    public abstract void execute();
}
