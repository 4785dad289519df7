/*
 * Marks work in progress by wrapping one job handle; the string form, the hash and equality all
 * follow that job, so two markers holding equal jobs are equal.
 */
package unnamed;

public final class InFlight implements FlightMarker {

    public final JobHandle job;

    public InFlight(JobHandle job) {
        this.job = job;
    }

    @Override
    public final String toString() {
        return "InFlight(job=" + this.job + ")";
    }

    @Override
    public final int hashCode() {
        return this.job.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof InFlight) && this.job.equals(((InFlight) obj).job));
    }
}
