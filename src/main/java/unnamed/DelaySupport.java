/*
 * A single-method contract for dispatchers that resume a cancellable continuation after a delay in
 * milliseconds, instead of blocking a thread.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;

/**
 * A dispatcher that can resume a continuation after a delay (kotlinx Delay): RankUtil.delayMillis
 * uses the context's interceptor when it is one, otherwise FallbackDelay.
 */
public interface DelaySupport {
    void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuation);
}
