/*
 * Routes view-model creation: ViewModelBase subclasses go through HiltViewModelCreator, and every
 * other class goes to the delegate. The activity is found once, in create(Context, ...), and kept.
 * Each request for an app view model first fetches a ViewModelImpl through ModelProvider with that
 * activity, and takes the component and builder for the creator from it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.gz91.ai.MainActivity;

/**
 * The factory the screens get their view models from (Hilt's HiltViewModelFactory): the app's view
 * models (ViewModelBase subclasses) are made by HiltViewModelCreator from the activity's retained
 * component and the app component; any other model by the activity's default factory.
 */
public final class HiltViewModelFactory implements wr1 {
    public final MainActivity activity;
    public final ViewModelFactory delegate;

    public HiltViewModelFactory(MainActivity activity, ViewModelFactory delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    /** The factory for the activity behind context (a MainActivity). */
    public static HiltViewModelFactory create(Context context, ViewModelFactory delegate) {
        Context c = context;
        // Unwraps context wrappers until it reaches an Activity or a context that is not a
        // wrapper.
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        // An Activity that is not a MainActivity, or no activity at all, fails here, and the
        // message shows the context originally passed.
        if (!(c instanceof MainActivity)) {
            throw new IllegalStateException("Expected an activity context for creating a HiltViewModelFactory but instead found: " + context);
        }
        return new HiltViewModelFactory((MainActivity) c, delegate);
    }

    @Override
    public ManagedViewModel create(Class viewModelClass, HashMapCopy extras) {
        // Tests the requested class, so the choice of route is made before anything is created.
        if (!ViewModelBase.class.isAssignableFrom(viewModelClass)) {
            return delegate.create(viewModelClass, extras);
        }
        // Fetches the ViewModelImpl through ModelProvider, passing the activity, a creator built
        // on it and the activity's default extras.
        ViewModelImpl retained = (ViewModelImpl) ModelProvider.get(activity, ViewModelImpl.class,
                new HiltViewModelCreator(0, activity), activity.e());
        // The creator receives both the builder's component and the builder itself.
        ComponentPair components = new ComponentPair(retained.builder.component, retained.builder);
        // extras are handed to the creator unchanged.
        return new HiltViewModelCreator(1, components).create(viewModelClass, extras);
    }
}
