/*
 * Passes start and end to LineRange and also keeps them in a and b; dn2(3, 7) gives a 3 and b 7.
 */
package unnamed;

/** A half-open line range [start, end) under the short name some parsers use; a and b are start and end. */
public class dn2 extends LineRange {
    public final int a;
    public final int b;

    public dn2(int start, int end) {
        super(start, end);
        this.a = start;
        this.b = end;
    }
}
