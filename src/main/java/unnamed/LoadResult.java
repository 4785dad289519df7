/*
 * An immutable snapshot of a load; the constructor stores the four fields as given and toString
 * prints all of them.
 */
package unnamed;

/** The state of a background load: state 0 loading, 1 done, 2 failed; value when done; message when failed. */
public class LoadResult {
    public final int state;
    public final Object value;
    public final String message;
    public final boolean done;

    public LoadResult(int state, Object value, String message, boolean done) {
        this.state = state;
        this.value = value;
        this.message = message;
        this.done = done;
    }

    @Override
    public String toString() {
        return "LoadResult(state=" + state + ", value=" + value + ", message=" + message + ", done=" + done + ")";
    }
}
