package unnamed;

/** A half-open line range [start, end); the name some parsers give {@link LineRange}. */
public class dn2 extends LineRange {
    public dn2(int start, int end) {
        super(start, end);
    }
}
