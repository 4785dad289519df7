/*
 * Exposes kotlinx Job.Key as JOB, the same key object as JobKey.KEY.
 */
package unnamed;

import kotlinx.coroutines.Job;

/**
 * The context key of the job (kotlinx Job.Key).
 */
public final class JobKeys {
    public static final Job.Key JOB = Job.Key;

    private JobKeys() {
    }
}
