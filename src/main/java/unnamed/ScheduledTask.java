/*
 * Immutable row data. A null name is stored as an empty string, so name is never null; nextRunAt
 * is kept exactly as given.
 */
package unnamed;

/** A timed task as its list row shows it: its name and when it next runs (epoch milliseconds). */
public class ScheduledTask {
    public final String name;
    public final long nextRunAt;

    public ScheduledTask(String name, long nextRunAt) {
        this.name = name != null ? name : "";
        this.nextRunAt = nextRunAt;
    }
}
