/*
 * Provides one shared reference, h, of arity 3, naming zf3.register. invoke casts its first
 * argument to zf3 and its second to SelectInstance, calls register on them, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The function reference zf3::register (a select clause's registration function): h is the
 * shared instance, called with (the zf3, the select, the clause's param).
 */
public final class yf3 extends AbstractDrawer implements Function3 {
    public static final yf3 h = new yf3(3, zf3.class, "register",
            "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    public yf3(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object timeout, Object select, Object param) {
        ((zf3) timeout).register((SelectInstance) select);
        return Unit.INSTANCE;
    }
}
