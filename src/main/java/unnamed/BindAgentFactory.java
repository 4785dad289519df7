/*
 * Builds the bind-an-agent page's view model. The Hilt creator keeps one factory over the app
 * component, and each create call wires a new ez1 to its collaborators.
 */
package unnamed;

/**
 * The assisted factory of the bind-an-agent page's view model (ez1): HiltViewModelCreator hands it
 * to the page's creation callback (h1 kind 27). The page's heading and steps are the first
 * commit's own (az1), so the model starts with no title, subtitle or detail text of its own.
 */
public final class BindAgentFactory {
    public final AppComponent component;

    public BindAgentFactory(AppComponent component) {
        this.component = component;
    }

    public ez1 create(Object host) {
        // Every call makes a new AgentRepository over a new ApiClient, and host is never read.
        return new ez1(new AgentRepository(new ApiClient()), AccountStore.of(component), component.application, "", "", "");
    }
}
