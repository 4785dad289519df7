/*
 * Builds the androidx component-activity services by hand on a plain Activity. The constructor
 * creates the lifecycle registry and the main-thread executor, and adds the observer that clears
 * the view-model store on a final destroy. onCreate restores saved state before the registered
 * callbacks start moving the lifecycle. The store is made on first request and reuses the instance
 * returned by onRetainNonConfigurationInstance; the fully-drawn reporter, the default factory and
 * the back dispatcher are built by ActivityLazyFactory on first use.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModelStore;

import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app's base activity (activity's ComponentActivity): a lifecycle that follows the activity,
 * a view-model store kept across configuration changes, a saved-state registry with
 * SavedStateHandle support, default view-model creation parameters, and a back dispatcher.
 * MainActivity extends it and sets its content with ComposeViewUtil.setComposeContent.
 */
public class HostActivity extends Activity implements wq5, HasDefaultExtras, rg4 {
    /** The activity's lifecycle (the lazy providers register observers on it under this name). */
    public final LifecycleRegistry dispatcher = new LifecycleRegistry(this);
    /** Runs the fully-drawn report on the main thread. */
    public final Executor registry;
    /**
     * Restored in onCreate and written in onSaveInstanceState; both calls are needed for saved
     * state to survive recreation.
     */
    public final SavedStateRegistry savedStateRegistry = new SavedStateRegistry();
    /**
     * Null until getViewModelStore is first called; it may then be the store retained from before
     * a configuration change.
     */
    private ViewModelStore viewModelStore;
    /**
     * Each lazy value is built on its first getValue by an ActivityLazyFactory that holds this
     * activity.
     */
    private final Lazy fullyDrawnReporter = LazyKt.lazy(new ActivityLazyFactory(this, 1));
    private final Lazy defaultViewModelProviderFactory = LazyKt.lazy(new ActivityLazyFactory(this, 3));
    private final Lazy onBackPressedDispatcher = LazyKt.lazy(new ActivityLazyFactory(this, 4));

    public HostActivity() {
        Handler main = new Handler(Looper.getMainLooper());
        // Posting to a main-looper handler runs the work on the main thread, later and never
        // inline.
        this.registry = main::post;
        // The store is kept through a configuration change and cleared when the activity is
        // destroyed for good.
        dispatcher.addObserver((source, event) -> {
            // The isChangingConfigurations test keeps the store through a configuration change,
            // because onRetainNonConfigurationInstance hands it to the next instance.
            if (event == LifecycleEvent.ON_DESTROY && !isChangingConfigurations() && viewModelStore != null) {
                viewModelStore.clear();
            }
        });
        // Called from the constructor, so it runs before onCreate restores the saved state.
        SavedStateHandles.enableSavedStateHandles(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restore comes first, so anything that reads the registry while the activity is created
        // sees the saved data.
        savedStateRegistry.performRestore(savedInstanceState);
        // The lifecycle follows the activity as lifecycle's ReportFragment does: events after the
        // activity's own create/start/resume, before its pause/stop/destroy.
        registerActivityLifecycleCallbacks(new LifecycleCallbacks());
        // The callbacks are registered before super.onCreate, so the post-created callback for
        // this same creation already dispatches ON_CREATE.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saving first moves the lifecycle down to CREATED, so observers treat the activity as no
        // longer started while its state is written.
        if (dispatcher.getCurrentState().isAtLeast(zl2.CREATED)) {
            dispatcher.moveTo(zl2.CREATED);
        }
        super.onSaveInstanceState(outState);
        // The registry is saved after the activity's own save, into the same Bundle.
        savedStateRegistry.performSave(outState);
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        // Hands the store, which may be null, to the next instance, which reads it back through
        // getLastNonConfigurationInstance.
        return viewModelStore;
    }

    @Override
    public void onBackPressed() {
        // Back presses always go through the dispatcher; onBackPressedFallback is the route back
        // to the platform's behaviour.
        getOnBackPressedDispatcher().onBackPressed();
    }

    /** The activity's own back handling (finish), for when no back callback is enabled. */
    public void onBackPressedFallback() {
        // Calls Activity.onBackPressed directly, skipping this class's override, so the dispatcher
        // is not entered again.
        super.onBackPressed();
    }

    public LifecycleRegistry getLifecycle() {
        return dispatcher;
    }

    public LifecycleRegistry lifecycle() {
        return dispatcher;
    }

    /**
     * One more accessor for the same registry, under the method name an implemented interface asks
     * for.
     */
    @Override
    public LifecycleRegistry I() {
        return dispatcher;
    }

    @Override
    public SavedStateRegistry z() {
        return savedStateRegistry;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        // Before attach there is no application, so the store cannot be requested yet.
        if (getApplication() == null) {
            throw new IllegalStateException("Your activity is not yet attached to the Application instance. You can't request ViewModel before onCreate call.");
        }
        if (viewModelStore == null) {
            // Reuses a store passed across a configuration change; anything else, including null,
            // gets a new store.
            Object retained = getLastNonConfigurationInstance();
            viewModelStore = retained instanceof ViewModelStore ? (ViewModelStore) retained : new ViewModelStore();
        }
        return viewModelStore;
    }

    @Override
    public ViewModelFactory getDefaultViewModelProviderFactory() {
        return (ViewModelFactory) defaultViewModelProviderFactory.getValue();
    }

    /** Default creation parameters: the application, this activity as store and saved-state owner, the intent's extras. */
    @Override
    public on0 e() {
        // Built fresh on every call, so a changed intent shows up in the next extras.
        HashMapCopy extras = new HashMapCopy(nn0.b);
        Application application = getApplication();
        // The application is optional: without one, its key is left out.
        if (application != null) {
            extras.a.put(SavedStateHandles.APPLICATION_KEY, application);
        }
        extras.a.put(SavedStateHandles.SAVED_STATE_REGISTRY_OWNER_KEY, this);
        extras.a.put(SavedStateHandles.VIEW_MODEL_STORE_OWNER_KEY, this);
        // Default args are added only when the intent carries extras.
        if (getIntent() != null && getIntent().getExtras() != null) {
            extras.a.put(SavedStateHandles.DEFAULT_ARGS_KEY, getIntent().getExtras());
        }
        return extras;
    }

    public FullyDrawnReporter getFullyDrawnReporter() {
        return (FullyDrawnReporter) fullyDrawnReporter.getValue();
    }

    public DeferredValue getOnBackPressedDispatcher() {
        return (DeferredValue) onBackPressedDispatcher.getValue();
    }

    /** Moves the lifecycle with the activity's callbacks. */
    private final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
            // Registered on the activity itself, so these callbacks fire only for this activity
            // and the activity argument needs no check.
            dispatcher.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
        }

        @Override
        public void onActivityPostStarted(Activity activity) {
            dispatcher.handleLifecycleEvent(LifecycleEvent.ON_START);
        }

        @Override
        public void onActivityPostResumed(Activity activity) {
            dispatcher.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
        }

        @Override
        public void onActivityPrePaused(Activity activity) {
            dispatcher.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
        }

        @Override
        public void onActivityPreStopped(Activity activity) {
            dispatcher.handleLifecycleEvent(LifecycleEvent.ON_STOP);
        }

        @Override
        public void onActivityPreDestroyed(Activity activity) {
            // Dispatching ON_DESTROY runs the constructor's observer, which clears the store
            // unless a configuration change is under way.
            dispatcher.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
        }

        /**
         * The plain callbacks stay empty; only the pre and post variants above move the lifecycle.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /** A picker's answer goes to the screen that asked for it (ActivityResults; added by screens). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        // super runs first, then the app's dispatch, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResults.dispatch(requestCode, resultCode, data);
    }

    /** A runtime-permission answer: handed to the request waiting for it (PermissionResultCallback) (rest). */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both receivers are called for every permission result; PermissionFlow is given only the
        // request code.
        PermissionResultCallback.deliver(this, requestCode, permissions, grantResults);
        PermissionFlow.deliver(requestCode);
    }
}
