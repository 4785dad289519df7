/*
 * Builds each AgentViewModel from the app component, using a fresh AgentRepository over the
 * component's ApiClient and the flow returned by getIsLoggedIn.
 */
package unnamed;

/**
 * The assisted factory of the create-agent view model ({@link AgentViewModel}): HiltViewModelCreator
 * hands it to the creation callback (h1 kind 28), which gives the template the agent is made from.
 */
public final class AgentViewModelFactory {
    public final AppComponent component;

    public AgentViewModelFactory(AppComponent component) {
        this.component = component;
    }

    /**
     * template arrives as Object and is cast, so anything but a ClawTemplate fails with
     * ClassCastException.
     */
    public AgentViewModel create(Object template) {
        return new AgentViewModel(new AgentRepository(component.apiClient()), component.authSessionManager().getIsLoggedIn(),
                (ClawTemplate) template);
    }
}
