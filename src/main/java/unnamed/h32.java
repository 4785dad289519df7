/*
 * Copies first and last into the plain fields a and b after passing them to IntRangeValue.
 */
package unnamed;

/**
 * The short name of a closed int range (Kotlin's IntRange) whose ends are read as fields a (first)
 * and b (last); see {@link IntRangeValue}.
 */
public class h32 extends IntRangeValue {
    public final int a;
    public final int b;

    public h32(int first, int last) {
        super(first, last);
        this.a = first;
        this.b = last;
    }
}
