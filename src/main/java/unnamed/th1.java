/*
 * Factory of initial remembered values chosen by kind: a creates a new false Boolean state for
 * kind 9 on each call and throws IllegalStateException for any other kind.
 */
package unnamed;

/** Initial values of remembered states by kind. Kind 9: a Boolean state, false (the dialog not shown yet). */
public final class th1 implements am1 {
    public final int kind;

    public th1(int kind) {
        this.kind = kind;
    }

    @Override
    public Object a() {
        if (kind == 9) {
            return ComposeRuntime.mutableStateOf(Boolean.FALSE);
        }
        throw new IllegalStateException("th1: no initializer of kind " + kind);
    }
}
