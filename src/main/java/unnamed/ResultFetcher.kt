package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class ResultFetcher(
    val repository: ResultRepository,
    val helper: ResultHelper,
    val semaphore: Semaphore,
    val config: ResultConfig
) {

    /** Runs the blocking load on the IO dispatcher while holding a permit. */
    suspend fun fetchResult(): FetchedResult = semaphore.withPermit {
        // The permit is held until the load returns; cancellation interrupts the blocking thread.
        runInterruptible(Dispatchers.IO) {
            repository.load(helper, config)
        }
    }
}
