/*
 * A shared, stateless function of three arguments that discards them all and returns null. The
 * private constructor keeps a as its only instance.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * The result processing of clauses whose block takes no argument (kotlinx
 * DUMMY_PROCESS_RESULT_FUNCTION): a gives null for any (clauseObject, param, result).
 */
public final class rk4 implements Function3 {
    public static final rk4 a = new rk4();

    private rk4() {
    }

    @Override
    public Object invoke(Object clauseObject, Object param, Object result) {
        return null;
    }
}
