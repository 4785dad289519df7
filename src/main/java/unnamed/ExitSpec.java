/*
 * Extends ua1 with a Params snapshot of data.hold taken at construction; Boolean.TRUE.equals turns
 * a null hold into false, so hold is always a plain boolean.
 */
package unnamed;

/** An exit transition under this name; see {@link ua1}. */
public class ExitSpec extends ua1 {
    /** What this exit does, as read by the exit-state checks (hold = the content is kept to the end of the transition). */
    public final Params params;

    public ExitSpec(ci5 data) {
        super(data);
        this.params = new Params(Boolean.TRUE.equals(data.hold));
    }

    /** The transition data's flags (Compose's TransitionData.hold). (s4f) */
    public static final class Params {
        public final boolean hold;

        public Params(boolean hold) {
            this.hold = hold;
        }
    }
}
