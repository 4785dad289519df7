package unnamed;

import android.content.Context;
import com.gz91.ai.R;

/**
 * The assisted factory of the bind-an-agent page's view model (ez1): HiltViewModelCreator hands it
 * to the page's creation callback (h1 kind 27). The page texts come from the app's strings: the
 * title, the first step as subtitle, and the remaining steps as detail.
 */
public final class BindAgentFactory {
    public final AppComponent component;

    public BindAgentFactory(AppComponent component) {
        this.component = component;
    }

    public ez1 create(Object host) {
        Context context = component.application;
        return new ez1(new AgentRepository(new ApiClient()), AccountStore.of(component), context,
                context.getString(R.string.create_bind), context.getString(R.string.how_use_1),
                context.getString(R.string.how_use_2) + "\n" + context.getString(R.string.how_use_3) + "\n" + context.getString(R.string.how_use_4));
    }
}
