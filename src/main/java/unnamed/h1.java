/*
 * Dispatches by kind to a factory's create, passing the stored host; the object serves as both an
 * lm1 and a Callback.
 */
package unnamed;

/**
 * One-argument lambdas by kind. Kind 27: the bind-an-agent page's view-model creation callback:
 * given its assisted factory (BindAgentFactory) it makes the view model for host (the page's scope).
 * Kind 28: the create-agent view model's creation callback: host is the template (AgentViewModelFactory).
 */
public final class h1 implements lm1, Callback {
    public final int kind;
    public final Object host;

    public h1(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public Object f(Object argument) {
        // The argument is cast according to kind, so passing the other factory type throws
        // ClassCastException.
        if (kind == 27) {
            return ((BindAgentFactory) argument).create(host);
        }
        if (kind == 28) {
            return ((AgentViewModelFactory) argument).create(host);
        }
        // Any kind other than 27 or 28 throws, whatever the argument.
        throw new IllegalStateException("h1: no lambda of kind " + kind);
    }

    @Override
    public Object invoke(Object argument) {
        // invoke and f share one path, so both callback types behave identically.
        return f(argument);
    }
}
