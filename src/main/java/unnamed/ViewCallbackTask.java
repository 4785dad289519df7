/*
 * Function reference that dispatches on its action tag when invoked. Only tag 12 is handled: it
 * passes a string to LoginViewModel.callPhone and returns Unit. Any other tag throws
 * IllegalStateException on the first call, not at construction.
 */
package unnamed;

/**
 * Compiled one-argument function references that switch on an action tag: a bound reference
 * (receiver in {@link #target}) that is a Function1 under its short name lm1 (f is invoke).
 * Action 12: LoginViewModel::callPhone(number). Also a ValueListener (accept = f): the one-tap page
 * calls it so for its phone-number view.
 */
public final class ViewCallbackTask extends an1 implements lm1, ValueListener {
    public final int action;
    public final Object target;

    public ViewCallbackTask(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind, int action) {
        super(arity, receiver, owner, name, signature, flags, kind);
        this.action = action;
        // target keeps the same receiver passed to the superclass; f casts it to LoginViewModel
        // for action 12, so a receiver of another type fails at that call.
        this.target = receiver;
    }

    @Override
    public Object f(Object argument) {
        switch (action) {
            case 12:
                ((LoginViewModel) target).callPhone((String) argument);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown callback action " + action);
        }
    }

    @Override
    public void accept(Object value) {
        // The Unit that f returns is dropped.
        f(value);
    }
}
