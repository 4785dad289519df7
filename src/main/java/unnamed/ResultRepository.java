/*
 * Single-method contract: load builds a FetchedResult from a helper and a config, blocking the
 * calling thread while it does.
 */
package unnamed;

/**
 * Makes a result by a blocking load (ResultFetcher.kt runs it on the IO dispatcher, interruptible,
 * under a semaphore permit, as an image loader bounds its decodes). (kt1)
 */
public interface ResultRepository {
    FetchedResult load(ResultHelper helper, ResultConfig config);
}
