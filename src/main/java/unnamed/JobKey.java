/*
 * Exposes kotlinx Job.Key as KEY for finding the job in a coroutine context.
 */
package unnamed;

import kotlinx.coroutines.Job;

/**
 * The context key of the job (kotlinx Job.Key).
 */
public final class JobKey {
    public static final Job.Key KEY = Job.Key;

    private JobKey() {
    }
}
