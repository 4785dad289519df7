/*
 * Gives kotlinx Job objects one interface type; of() converts any Job to it.
 */
package unnamed;

import kotlinx.coroutines.Job;

/**
 * A job (kotlinx Job) under one of the files' names; our jobs (h62) implement it.
 */
public interface JobHandle extends Job {

    /** job as a JobHandle: itself when it is one (ours), otherwise a JobView over it; null stays null. */
    static JobHandle of(Job job) {
        // No wrapper is made for null or for a Job that already is a JobHandle.
        return job == null || job instanceof JobHandle ? (JobHandle) job : new JobView(job);
    }
}
