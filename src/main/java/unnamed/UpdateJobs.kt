/*
 * Two suspend jobs for the update prompt. The first starts a download only when none is active;
 * the second cancels any running download, clears the task, counts a retry, resets progress to
 * zero and starts again. Both cast the controller to UpdatePromptViewModel and begin the work
 * through InstallTask mode 0.
 */
package unnamed

import kotlin.coroutines.Continuation

// The update prompt's download jobs (DownloadStateHandler kinds 2 and 3 launch them in the prompt's
// scope; owner: media, notes/media.md).

/** Starts downloading the offered update (InstallTask mode 0), unless a download is running. */
class StartDownloadJob(
    private val controller: DownloadController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        // Any other DownloadController makes this cast throw ClassCastException.
        val prompt = controller as UpdatePromptViewModel
        val running = prompt.downloadTask as? UpdateDownload
        // A finished or cancelled download is no longer active, so it gets replaced.
        if (running != null && running.isActive) return
        InstallTask(prompt, prompt.context, 0).run()
    }
}

/** Starts the download again: the running one is cancelled and counted as a retry. */
class RetryDownloadJob(
    private val controller: DownloadController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        val prompt = controller as UpdatePromptViewModel
        (prompt.downloadTask as? UpdateDownload)?.cancel()
        prompt.downloadTask = null
        // The count goes up on every call, whether or not a download was running.
        prompt.retries++
        prompt.progress.setValue(0f)
        InstallTask(prompt, prompt.context, 0).run()
    }
}
