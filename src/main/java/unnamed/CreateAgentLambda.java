/*
 * Guards and sends a request that creates an agent from a template, then hands completion back to
 * the same view model. The submit path needs a non-blank user ID from the session and a non-blank
 * template ID from the arguments. Either one missing shows an error-layout toast and sends
 * nothing. Otherwise a repository call is wrapped in a flow on the worker dispatcher, and the
 * launch is given a second instance of this class as its completion handler.
 */
package unnamed;

import com.gz91.ai.R;

import java.util.Map;

public final class CreateAgentLambda implements UnaryFunction {
    public final int action;
    public final AgentViewModel viewModel;

    public CreateAgentLambda(AgentViewModel model, int i) {
        this.action = i;
        this.viewModel = model;
    }

    // Action 0 submits the entered agent name; any other action is the completion callback.
    @Override public final Object invoke(Object obj) {
        int i = this.action;
        Object obj2 = VoidResult.INSTANCE;
        AgentViewModel model = this.viewModel;
        switch (i) {
            case 0:
                // A null name fails at getClass with NullPointerException before any state is
                // touched.
                final String agentName = (String) obj;
                agentName.getClass();
                // visibleState is written only when it is still null, so a value already set is
                // kept.
                model.visibleState.compareAndSet(null, false);
                String str = (String) model.session.userId.state.getValue();
                if (StringUtils.isBlank(str)) {
                    ToastBuilder builder = new ToastBuilder();
                    builder.text = "请先登录";
                    builder.layout = new DigitCountConstraint(R.layout.toast_error, 1);
                    AppUtils2.showToastConfig(builder);
                } else {
                    String templateId = model.arguments.template.id;
                    if (StringUtils.isBlank(templateId)) {
                        ToastBuilder builder2 = new ToastBuilder();
                        builder2.text = "无效参数";
                        builder2.layout = new DigitCountConstraint(R.layout.toast_error, 1);
                        AppUtils2.showToastConfig(builder2);
                    } else {
                        // The request body has three keys: id for the template, user_id for the
                        // session user, and agent_name as entered.
                        Map map = MapUtil.mapOf(new KeyValuePair("id", templateId), new KeyValuePair("user_id", str), new KeyValuePair("agent_name", agentName));
                        ScopeHandle scope = ViewModelScopes.scopeOf(model);
                        AgentRepository repository = model.repository;
                        RepositoryCall block = new RepositoryCall(repository, map, null, 0);
                        SuspendFlow flowProducer = new SuspendFlow(2, block);
                        DefaultScheduler defaultScheduler = DispatcherRegistry.DEFAULT;

                        // The callback instance takes action 1 and this same model, so it runs the
                        // default branch and calls onCreated on the view model that sent the
                        // request.
                        RequestLauncher.launch(scope, WindowInsetsBase.adapt(CharUtils.flowOn(flowProducer, BackgroundDispatchers.WORKER)), true, false, null, new CreateAgentLambda(model, 1), null, 216);
                    }
                }
                return obj2;
            default:
                ((CompletionEvent) obj).getClass();
                model.onCreated();
                return obj2;
        }
    }
}
