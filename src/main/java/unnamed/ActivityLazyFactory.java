/*
 * Builds one of several activity-scoped objects on demand, chosen by kind and tied to the host
 * activity given at construction. Kind 0 reports the activity as fully drawn, kind 1 wraps a kind
 * 0 instance in a FullyDrawnReporter, kind 2 registers a lifecycle listener, and kind 3 builds a
 * ViewModelInit from the application, the activity and its intent extras.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;

public final class ActivityLazyFactory implements Provider {
    public final int kind;
    public final HostActivity host;

    public ActivityLazyFactory(HostActivity hostActivity, int i) {
        this.kind = i;
        this.host = hostActivity;
    }

    @Override
    public final Object create() {
        int i = this.kind;
        HostActivity hostActivity = this.host;
        switch (i) {
            case 0:
                hostActivity.reportFullyDrawn();
                return Unit.INSTANCE;
            case 1:
                return new FullyDrawnReporter(hostActivity.registry, new ActivityLazyFactory(hostActivity, 0));
            case 2:
                LifecycleListener lifecycleListener = new LifecycleListener();
                hostActivity.lifecycle().addListener(lifecycleListener);
                return lifecycleListener;
            case 3:
                return new ViewModelInit(hostActivity.getApplication(), hostActivity, hostActivity.getIntent() != null ? hostActivity.getIntent().getExtras() : null);
            default:
                // Any other kind returns a DeferredValue; on API 33 and above it is also
                // registered with the dispatcher, posted to the main looper first when called off
                // the main thread.
                DeferredValue deferredValue = new DeferredValue(new ValueSupplier(hostActivity, 1));
                if (Build.VERSION.SDK_INT >= 33) {
                    if (!CoroutineUtils.isMainThread(Looper.myLooper(), Looper.getMainLooper())) {
                        new Handler(Looper.getMainLooper()).post(new MainThreadTask(2, hostActivity, deferredValue));
                    } else {
                        hostActivity.dispatcher.register(new Registration(0, deferredValue, hostActivity));
                    }
                }
                return deferredValue;
        }
    }
}
