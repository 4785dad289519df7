/*
 * Reads and writes an int array held in wk5's field a through an xk5 builder whose array a is
 * filled up to count b. l starts a builder from a wk5 with b set to its length. k appends one
 * decoded int at position b and advances b. p writes the first size ints one by one, and o gives
 * an empty wk5.
 */
package unnamed;

public final class yk5 extends k24 {
    public static final yk5 c = new yk5(zk5.a);

    public yk5(m82 serializer) {
        super(serializer);
    }

    @Override
    public final int i(Object o) {
        wk5 arr = (wk5) o;
        return arr.a.length;
    }

    @Override
    public final void k(oh0 decoder, int index, Object o) {
        xk5 builder = (xk5) o;
        builder.getClass();
        int element = decoder.a(this.b, index).m();
        i24.c(builder);
        int[] values = builder.a;
        int i = builder.b;
        builder.b = i + 1;
        values[i] = element;
    }

    @Override
    public final Object l(Object o) {
        wk5 arr = (wk5) o;
        xk5 builder = new xk5();
        builder.a = arr.a;
        builder.b = arr.a.length;
        builder.b(10);
        return builder;
    }

    @Override
    public final Object o() {
        int[] values = new int[0];
        return new wk5(values);
    }

    @Override
    public final void p(v33 encoder, Object o, int size) {
        wk5 content = (wk5) o;
        int[] stored = content.a;
        encoder.getClass();
        for (int i = 0; i < size; i++) {
            encoder.M(this.b, i).N(stored[i]);
        }
    }
}
