/*
 * Holds a repository, the user-id flow wrapped in Session and UserId, and the template wrapped in
 * Arguments, all set once by the constructor. Two state cells track the name dialog and whether
 * creation succeeded, and onCreated is the one method that changes them.
 */
package unnamed;

import com.gz91.ai.R;

import kotlinx.coroutines.flow.StateFlow;

/**
 * The create-agent screen (job 7): the agent is made from {@link #arguments}' template with the
 * name the user enters (CreateAgentLambda 0 sends it through {@link #repository}); when it is made
 * ({@link #onCreated}) {@link #created} is set, the user is told, the chat loads the new agent on
 * its next session refresh, and the screen closes. {@link #visibleState}: the name dialog (null
 * before first shown). Made by its assisted factory {@link AgentViewModelFactory} for the template
 * picked on the new-connection page (AgentPages).
 */
public class AgentViewModel extends ViewModelBase {
    public final AgentRepository repository;
    public final Session session;
    public final Arguments arguments;
    /**
     * Null until onCreated sets it to false. AgentPages shows the name dialog only while it is
     * null, so success hides the dialog.
     */
    public final StateCell<Boolean> visibleState = new StateCell<>(null);
    public final StateCell<Boolean> created = new StateCell<>(false);

    public AgentViewModel(AgentRepository repository, StateFlow<String> userId, ClawTemplate template) {
        this.repository = repository;
        this.session = new Session(userId);
        this.arguments = new Arguments(template);
    }

    /**
     * The order is state first, so the page drops the dialog, then the success toast, then one
     * step back on the navigation stack.
     */
    public void onCreated() {
        created.setValue(true);
        visibleState.setValue(false);
        ToastConfig toast = new ToastConfig();
        toast.message = "创建成功";
        toast.style = new ToastStyle(R.layout.toast_success, 0);
        Toasts.show(toast);
        Navigator.back();
    }

    /** The logged-in user: userId.state is the user id ("" when logged out). */
    public static final class Session {
        public final UserId userId;

        public Session(StateFlow<String> userId) {
            this.userId = new UserId(userId);
        }
    }

    /**
     * Only holds the flow; it does not read its value.
     */
    public static final class UserId {
        public final StateFlow<String> state;

        public UserId(StateFlow<String> state) {
            this.state = state;
        }
    }

    /** What the screen was opened with: the template. */
    public static final class Arguments {
        public final ClawTemplate template;

        public Arguments(ClawTemplate template) {
            this.template = template;
        }
    }
}
