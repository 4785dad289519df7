/*
 * Mutable holder: results is fixed, while activityRef is set later. The soft reference can be
 * cleared by the collector, so a read may find no activity.
 */
package unnamed;

import java.lang.ref.SoftReference;

/**
 * A WeChat login in progress (DownloadRecordStore as IWXAPIEventHandler): results receives the
 * outcome (SuccessResult, AuthFailure or CancelResult.INSTANCE); activityRef is the WeChat entry
 * activity, finished once the answer came.
 */
public final class AuthState {
    public final ValueHolder results;
    public SoftReference activityRef;

    public AuthState(ValueHolder results) {
        this.results = results;
    }
}
