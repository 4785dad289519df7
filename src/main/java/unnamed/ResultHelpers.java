/*
 * Turns a finished job's stored state into its completion value. Because the state is stored
 * unboxed, unbox returns its argument unchanged, null included.
 */
package unnamed;

/** Reading a completed job's state as its value (kotlinx unboxState). */
public final class ResultHelpers {
    private ResultHelpers() {
    }

    /**
     * The value a job completed with. Our jobs (h62) keep the completion value itself as the final
     * state, without kotlinx's box for values that look unfinished, so it is the state as it is.
     */
    public static Object unbox(Object state) {
        return state;
    }
}
