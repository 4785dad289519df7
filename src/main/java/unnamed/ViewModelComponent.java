/*
 * Builds a fixed set of view-model and factory providers from one app component when constructed.
 * Each view-model provider is a lambda that makes a new instance, with dependencies read from the
 * component at call time. Each assisted-factory provider instead returns one factory made up front
 * and shared by every call. The tenth view-model slot is null and the fourth factory slot answers
 * null through NO_FACTORY, so callers must check before using them.
 */
package unnamed;

/**
 * Makes the app's view models for HiltViewModelCreator: one provider per model class, keyed there
 * by the class's name (first: unnamed.PrivacyManager, second: unnamed.LoginViewModel, third:
 * unnamed.PhoneLoginViewModel, fourth: unnamed.ChatViewModel, then slots still keyed by short
 * names). A slot without a model bound yet holds no provider (null); an assisted-factory slot
 * without a factory gives null. Owners of other view models bind them here.
 */
public final class ViewModelComponent implements ViewModelEntryPoint, GeneratedComponent {
    /** An assisted-factory slot with no factory bound. */
    public static final InstanceProvider NO_FACTORY = () -> null;

    public final AppComponent component;
    public final ActivityRetainedBuilder retained;
    public final InstanceProvider firstViewModelProvider;
    public final InstanceProvider secondViewModelProvider;
    public final InstanceProvider thirdViewModelProvider;
    public final InstanceProvider fourthViewModelProvider;
    public final InstanceProvider fifthViewModelProvider;
    public final InstanceProvider sixthViewModelProvider;
    public final InstanceProvider seventhViewModelProvider;
    public final InstanceProvider eighthViewModelProvider;
    public final InstanceProvider ninthViewModelProvider;
    public final InstanceProvider tenthViewModelProvider;
    public final InstanceProvider firstAssistedFactoryProvider;
    public final InstanceProvider secondAssistedFactoryProvider;
    public final InstanceProvider thirdAssistedFactoryProvider;
    public final InstanceProvider fourthAssistedFactoryProvider;

    public ViewModelComponent(AppComponent component, ActivityRetainedBuilder retained) {
        this.component = component;
        this.retained = retained;
        // Local copy captured by the lambdas below; the dependencies themselves are fetched when a
        // provider is invoked, not now.
        AppComponent c = component;
        this.firstViewModelProvider = () -> new PrivacyManager(c.authSessionManager(), c.requestConfig(), c.jPushManager(), c.application);
        this.secondViewModelProvider = () -> new LoginViewModel(c.authSessionManager(), c.loginRepository(), c.jPushManager(), c.application);
        this.thirdViewModelProvider = () -> new PhoneLoginViewModel(c.authSessionManager(), c.loginRepository(), c.jPushManager(), c.application);
        // Each call builds a new Store and AppState; AppState gets whatever the session manager
        // returns for token and login state at that call.
        this.fourthViewModelProvider = () -> new ChatViewModel(c.apiClient(), new Store(c.application, c.apiClient()),
                new AppState(c.authSessionManager().getToken(), c.authSessionManager().getIsLoggedIn()), new Navigator(), c.application);
        // fifth..ninth and the first assisted factory: the view models of jobs 7 and 8 (rest).
        this.fifthViewModelProvider = () -> new SettingsViewModel(c.application, c.authSessionManager(), c.jPushManager());
        this.sixthViewModelProvider = () -> new AboutViewModel(c.application, c.authSessionManager(), c.jPushManager(),
                c.contactRepository(), c.loginRepository(), AccountStore.of(c));
        this.seventhViewModelProvider = () -> new FeedbackViewModel(c.contactRepository(), AccountStore.of(c));
        this.eighthViewModelProvider = () -> new ScheduleTaskViewModel(c.taskRepository(), AccountStore.of(c), new AgentStore());
        this.ninthViewModelProvider = () -> new EditorViewModel();
        // No model is bound to this slot, so the field itself is null rather than a provider that
        // returns null.
        this.tenthViewModelProvider = null;
        // The factories are made once here, so every call to these three providers returns the
        // same instance for the component's lifetime.
        QuickWordFactory quickWordFactory = new QuickWordFactory(c);
        this.firstAssistedFactoryProvider = () -> quickWordFactory;
        BindAgentFactory bindAgentFactory = new BindAgentFactory(c);
        this.secondAssistedFactoryProvider = () -> bindAgentFactory;
        AgentViewModelFactory agentFactory = new AgentViewModelFactory(c);
        this.thirdAssistedFactoryProvider = () -> agentFactory;
        this.fourthAssistedFactoryProvider = NO_FACTORY;
    }
}
