/*
 * Forwards each v0 draw to drawBlock, which must be assigned before the first draw.
 */
package unnamed;

public final class DrawDelegateNode extends i53 implements i31 {
    public lm1 drawBlock;

    @Override
    public final void v0(zg2 scope) {
        this.drawBlock.f(scope);
    }
}
