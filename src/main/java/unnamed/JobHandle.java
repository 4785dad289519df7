package unnamed;

import kotlinx.coroutines.Job;

/**
 * A job (kotlinx Job) under one of the files' names; our jobs (h62) implement it.
 */
public interface JobHandle extends Job {
}
