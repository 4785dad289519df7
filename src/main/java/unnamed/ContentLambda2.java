/*
 * When invoked with a composer, forwards the stored state, content lambda and modifier to b12.h
 * with flags from s52.J(433). Both kind branches make the same call.
 */
package unnamed;

public final class ContentLambda2 implements pm1 {
    public final int kind;
    public final m45 state;
    public final qm1 content;
    public final j53 modifier;

    /**
     * Only the fifth argument is kept, as kind; the fourth is not stored.
     */
    public ContentLambda2(m45 state, qm1 content, j53 modifier, int i, int i2) {
        this.kind = i2;
        this.state = state;
        this.content = content;
        this.modifier = modifier;
    }

    @Override
    public final Object m(Object composer, Object intFlag) {
        int i = this.kind;
        ul5 unit = ul5.a;
        j53 modifier = this.modifier;
        qm1 content = this.content;
        m45 state = this.state;
        nn1 composer2 = (nn1) composer;
        ((Integer) intFlag).getClass();
        switch (i) {
            case 0:
                b12.h(state, content, modifier, composer2, s52.J(433));
                return unit;
            default:
                b12.h(state, content, modifier, composer2, s52.J(433));
                return unit;
        }
    }
}
