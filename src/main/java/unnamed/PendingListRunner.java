/*
 * Pulls lists from a shared iterator, skips null or empty ones, and stops at the first list that
 * CharUtils.isValid rejects for the activity. That list goes to PermissionFlow.computeTriangleArea
 * along with the callback, the finish handler and this runner. If the iterator runs dry first, a
 * PermissionFlowStep(10, pipeline) is posted to the main-thread handler after 100 ms. The iterator
 * is consumed across runs, so a later run resumes after the list last taken.
 */
package unnamed;

import android.app.Activity;

import java.util.Iterator;
import java.util.List;

public final class PendingListRunner implements Runnable {
    public final PermissionFlow pipeline;
    public final Activity activity;
    public final ResultListener callback;
    public final FinishAction finishHandler;
    public final Iterator listIterator;

    public PendingListRunner(PermissionFlow pipeline, Iterator listIterator, Activity activity, ResultListener callback, FinishAction finishHandler) {
        this.pipeline = pipeline;
        this.listIterator = listIterator;
        this.activity = activity;
        this.callback = callback;
        this.finishHandler = finishHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Activity activity = this.activity;
        boolean isListValid;
        List list = null;
        // Take the first non-empty list that the check rejects; if none is left, retry later
        while (true) {
            Iterator iterator = this.listIterator;
            if (!iterator.hasNext()) {
                break;
            }
            List candidate = (List) iterator.next();
            if (candidate != null && !candidate.isEmpty()) {
                isListValid = CharUtils.isValid(activity, candidate);
                if (!isListValid) {
                    list = candidate;
                    break;
                }
            }
        }
        if (list == null || list.isEmpty()) {
            PermissionFlowStep retryTask = new PermissionFlowStep(10, this.pipeline);
            MainThread.handler.postDelayed(retryTask, 100L);
        } else {
            ((Permission) list.get(0)).getClass();
            Iterator items = list.iterator();
            while (items.hasNext()) {
                Permission permission = (Permission) items.next();
                permission.getClass();
            }
            PermissionFlow.computeTriangleArea(activity, list, this.callback, this.finishHandler, this);
        }
    }
}
