package unnamed;

/** An exit transition under this name; see {@link ua1}. */
public class ExitSpec extends ua1 {
    public ExitSpec(ci5 data) {
        super(data);
    }
}
