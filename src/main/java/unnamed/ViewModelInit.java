/*
 * Chooses a constructor by its parameter types through reflection and creates the model, passing
 * the application and a saved-state handle built from extras as each constructor needs.
 * Saved-state constructors are preferred, then an application-only one, then the no-argument
 * constructor.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Constructor;

/**
 * The activity's default view-model factory (lifecycle's SavedStateViewModelFactory): makes a view
 * model through its (Application, SavedStateHandle), (SavedStateHandle), (Application) or ()
 * constructor, whichever it has.
 */
public final class ViewModelInit implements wr1 {
    public final Application application;
    public final HostActivity owner;
    public final Bundle defaultArgs;

    public ViewModelInit(Application application, HostActivity owner, Bundle defaultArgs) {
        this.application = application;
        this.owner = owner;
        this.defaultArgs = defaultArgs;
    }

    @Override
    public ManagedViewModel create(Class viewModelClass, HashMapCopy extras) {
        try {
            // This first pass looks only for constructors taking a saved-state handle, so one of
            // those wins over an application constructor declared before it; getConstructors sees
            // only public ones.
            for (Constructor<?> c : viewModelClass.getConstructors()) {
                Class<?>[] p = c.getParameterTypes();
                // isAssignableFrom accepts a first parameter of type Application or any of its
                // supertypes, such as Context.
                if (p.length == 2 && p[0].isAssignableFrom(Application.class) && p[1] == jg4.class) {
                    return (ManagedViewModel) c.newInstance(application, SavedStateHandles.createSavedStateHandle(extras));
                }
                if (p.length == 1 && p[0] == jg4.class) {
                    return (ManagedViewModel) c.newInstance(SavedStateHandles.createSavedStateHandle(extras));
                }
            }
            for (Constructor<?> c : viewModelClass.getConstructors()) {
                Class<?>[] p = c.getParameterTypes();
                if (p.length == 1 && p[0].isAssignableFrom(Application.class)) {
                    return (ManagedViewModel) c.newInstance(application);
                }
            }
            // Falls back to a public no-argument constructor; when there is none, the reflective
            // error is wrapped below.
            return (ManagedViewModel) viewModelClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, including a constructor that itself throws, becomes an
            // unchecked exception that names the class.
            throw new RuntimeException("Cannot create an instance of " + viewModelClass, e);
        }
    }
}
