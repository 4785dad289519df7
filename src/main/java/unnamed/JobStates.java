/*
 * Two named marker objects; the private constructor means no others exist, and equals is not
 * overridden, so each matches only itself.
 */
package unnamed;

/**
 * Markers a job's completion returns instead of a state.
 */
public final class JobStates {
    /** The job already completed or is completing; it cannot be completed again. */
    public static final JobStates COMPLETING_ALREADY = new JobStates("COMPLETING_ALREADY");
    /** The job is completing and waits for its children; it completes when the last one does. */
    public static final JobStates COMPLETING_WAITING = new JobStates("COMPLETING_WAITING");

    public final String name;

    private JobStates(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Gives the marker's name, e.g. COMPLETING_WAITING.
        return name;
    }
}
