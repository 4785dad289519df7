/*
 * Creates view models from one of three sources, selected by kind. Kind 0 treats source as
 * MainActivity and builds a ViewModelImpl from the application's component. Kind 1 treats source
 * as a ComponentPair and resolves a provider or assisted factory keyed by the requested class
 * name. Any other kind treats source as an initializer array and searches it for the requested
 * class. Failure paths warn or report a message and return null, except a double binding in kind
 * 1, which throws AssertionError.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.gz91.ai.MainActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

public final class HiltViewModelCreator implements ViewModelFactory {
    public final int kind;
    public final Object source;

    public HiltViewModelCreator(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final ManagedViewModel create(Class viewModelClass, HashMapCopy extras) {
        int kind = this.kind;
        int index = 0;
        ManagedViewModel viewModel = null;
        switch (kind) {
            case 0:
                {
                    ComponentInfo componentInfo = new ComponentInfo(extras);
                    // Requires source to be a MainActivity when kind is 0; any other type fails
                    // this cast with ClassCastException.
                    Context applicationContext = ((MainActivity) this.source).getApplicationContext();
                    Application application;
                    if (!(applicationContext instanceof Application)) {
                        // Unwrap context wrappers until the Application is reached.
                        Context context = applicationContext;
                        // Walks getBaseContext through ContextWrapper layers. A context that is
                        // neither an Application nor a ContextWrapper ends the walk, records the
                        // message with the original application context and returns null.
                        do {
                            if (!(context instanceof ContextWrapper)) {
                                Assertions2.recordIfInspecting(applicationContext,
                                        "Could not find an Application in the given context: ");
                                return viewModel;
                            }
                            context = ((ContextWrapper) context).getBaseContext();
                        } while (!(context instanceof Application));
                        application = (Application) context;
                    } else {
                        application = (Application) applicationContext;
                    }
                    // The component is read from the Application through the AppEntryPoint lookup
                    // and seeds an ActivityRetainedBuilder for the new ViewModelImpl.
                    AppComponent component = ((AppComponent) (AppEntryPoint) CollectionUtils.asArrayList(
                            AppEntryPoint.class, application)).component;
                    ActivityRetainedBuilder builder = new ActivityRetainedBuilder(component);
                    viewModel = new ViewModelImpl(builder, componentInfo);
                    return viewModel;
                }
            case 1:
                {
                    // The holder is handed to a ResourceCloser, which is registered with the new
                    // view model's registry at the end of this case.
                    ViewModelHolder holder = new ViewModelHolder();
                    ComponentPair components = (ComponentPair) this.source;
                    SavedStateHandles.createSavedStateHandle(extras);
                    Class<ViewModelEntryPoint> entryPointClass = ViewModelEntryPoint.class;
                    // Requires source to be a ComponentPair; its component and builder seed a
                    // single ViewModelComponent that both entry-point lookups below reuse.
                    ViewModelComponent viewModelComponent = new ViewModelComponent(
                            (AppComponent) components.component, (ActivityRetainedBuilder) components.builder);
                    ViewModelComponent providers = (ViewModelComponent) (ViewModelEntryPoint) CollectionUtils
                            .asArrayList(entryPointClass, viewModelComponent);
                    // Lookups use viewModelClass.getName(), so a provider is found only when its
                    // string key equals that exact class name. Keys still short (r52, ...) name no
                    // class here yet: their slots in ViewModelComponent are unbound.
                    MapBuilder providerBuilder = new MapBuilder(10);
                    // Only the matching entry's provider is called later, at the provider.get
                    // step; the other providers are placed in the map without their get being
                    // invoked.
                    providerBuilder.put("unnamed.PrivacyManager", providers.firstViewModelProvider);
                    providerBuilder.put("unnamed.LoginViewModel", providers.secondViewModelProvider);
                    providerBuilder.put("unnamed.PhoneLoginViewModel", providers.thirdViewModelProvider);
                    providerBuilder.put("unnamed.ChatViewModel", providers.fourthViewModelProvider);
                    providerBuilder.put("unnamed.SettingsViewModel", providers.fifthViewModelProvider);
                    providerBuilder.put("unnamed.AboutViewModel", providers.sixthViewModelProvider);
                    providerBuilder.put("unnamed.FeedbackViewModel", providers.seventhViewModelProvider);
                    providerBuilder.put("unnamed.ScheduleTaskViewModel", providers.eighthViewModelProvider);
                    providerBuilder.put("unnamed.EditorViewModel", providers.ninthViewModelProvider);
                    providerBuilder.put("rx4", providers.tenthViewModelProvider);
                    Map providerMap = providerBuilder.map;
                    // An empty builder map yields Collections.EMPTY_MAP. Either way, get returns
                    // null for an unregistered class name, and that null feeds the decision below.
                    InstanceProvider provider = (InstanceProvider) (providerMap.isEmpty() ? Collections.EMPTY_MAP
                            : Collections.unmodifiableMap(providerMap)).get(viewModelClass.getName());
                    ExtrasKey callbackKey = CreationKeys.CALLBACK_KEY;
                    // The creation callback is optional; whether it is present decides, together
                    // with the two lookups, which path below runs.
                    Callback callback = (Callback) extras.a.get(callbackKey);
                    ViewModelComponent assistedProviders = (ViewModelComponent) (ViewModelEntryPoint) CollectionUtils
                            .asArrayList(ViewModelEntryPoint.class, viewModelComponent);
                    MapBuilder factoryBuilder = new MapBuilder(4);
                    // Unlike the plain providers, every assisted factory provider's get is called
                    // here on each create call, whichever class is requested.
                    factoryBuilder.put("unnamed.QuickWordViewModel", assistedProviders.firstAssistedFactoryProvider.get());
                    factoryBuilder.put("unnamed.ez1", assistedProviders.secondAssistedFactoryProvider.get());
                    factoryBuilder.put("unnamed.AgentViewModel", assistedProviders.thirdAssistedFactoryProvider.get());
                    factoryBuilder.put("ps5", assistedProviders.fourthAssistedFactoryProvider.get());
                    Map factoryMap = factoryBuilder.map;
                    Object assistedFactory = (factoryMap.isEmpty() ? Collections.EMPTY_MAP
                            : Collections.unmodifiableMap(factoryMap)).get(viewModelClass.getName());
                    // Factory absent with a callback: warn and return null. Factory and provider
                    // both absent: warn and return null. Only a provider: use provider.get().
                    // Factory plus provider: throw AssertionError. Factory without a callback:
                    // warn and return null. Factory with a callback: pass the factory to
                    // callback.create.
                    if (assistedFactory == null) {
                        if (callback != null) {
                            Logger3.warn(viewModelClass.getName(), "Found creation callback but class ",
                                    " does not have an assisted factory specified in @HiltViewModel.");
                            return viewModel;
                        }
                        if (provider == null) {
                            Logger3.warn(viewModelClass.getName(), "Expected the @HiltViewModel-annotated class ",
                                    " to be available in the multi-binding of @HiltViewModelMap but none was found.");
                            return viewModel;
                        }
                        viewModel = (ManagedViewModel) provider.get();
                    } else {
                        if (provider != null) {
                            throw new AssertionError("Found the @HiltViewModel-annotated class "
                                    + viewModelClass.getName()
                                    + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                        }
                        if (callback == null) {
                            Logger3.warn(viewModelClass.getName(), "Found @HiltViewModel-annotated class ",
                                    " using @AssistedInject but no creation callback was provided in CreationExtras.");
                            return viewModel;
                        }
                        viewModel = (ManagedViewModel) callback.create(assistedFactory);
                    }
                    // Ties the holder's cleanup to the view model. With no registry, nothing is
                    // registered. A registry that is already closed closes the new closer at once.
                    // Otherwise the closer is added to closeables while holding registry.lock.
                    ResourceCloser closer = new ResourceCloser(0, holder);
                    ResourceRegistry registry = viewModel.registry;
                    if (registry != null) {
                        if (registry.closed) {
                            ResourceRegistry.closeQuietly(closer);
                        } else {
                            synchronized (registry.lock) {
                                registry.closeables.add(closer);
                            }
                        }
                    }
                    return viewModel;
                }
            default:
                {
                    // Matching compares each initializer's clazz with the Kotlin class of the
                    // requested Java class and takes the first equal entry in array order.
                    KotlinClass kotlinClass = ClassReflection.kotlinClassOf(viewModelClass);
                    ViewModelInitializer[] initializers = (ViewModelInitializer[]) this.source;
                    ViewModelInitializer[] copy = Arrays.copyOf(initializers, initializers.length);
                    int length = copy.length;
                    ViewModelInitializer match;
                    while (true) {
                        if (index >= length) {
                            match = null;
                            break;
                        }
                        match = copy[index];
                        if (match.clazz.equals(kotlinClass)) {
                            break;
                        }
                        index++;
                    }
                    ManagedViewModel created;
                    // A match yields a new InitializedViewModel. No match, including an empty
                    // array, reaches Assertions2.fail with the class name, and viewModel is still
                    // null when returned after that.
                    if (match != null) {
                        created = new InitializedViewModel();
                    } else {
                        created = null;
                    }
                    if (created != null) {
                        viewModel = created;
                    } else {
                        Assertions2.fail(kotlinClass.getName(), "No initializer set for given class ");
                    }
                    return viewModel;
                }
        }
    }
}
