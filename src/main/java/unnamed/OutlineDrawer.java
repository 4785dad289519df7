/*
 * Kind 0 draws with colorState's colour, once with a 2-unit stroke and a second time only when
 * widthState compares above 0. Any other kind copies the two state values into an xc4 scope.
 */
package unnamed;

public final class OutlineDrawer implements lm1 {
    public final int kind;
    public final wy4 colorState;
    public final wy4 widthState;

    public OutlineDrawer(wy4 colorState, wy4 widthState, int i) {
        this.kind = i;
        this.colorState = colorState;
        this.widthState = widthState;
    }

    @Override
    public final Object f(Object arg) {
        final int i = this.kind;
        ul5 unit = ul5.a;
        wy4 stateSource = this.widthState;
        wy4 stateSource2 = this.colorState;
        switch (i) {
            case 0:
                k31 canvasUtils = (k31) arg;
                float strokeWidth = canvasUtils.k0(2.0F);
                long color = ((oc0) stateSource2.getValue()).a;
                // Each radius is reduced by half the stroke width so the stroke stays inside it: a
                // converted radius of 24 with a stroke of 4 gives 22.
                float radius = canvasUtils.k0(mn3.s / 2.0F);
                float halfStroke = strokeWidth / 2.0F;
                k31.r0(canvasUtils, color, radius - halfStroke, 0L, new u05(strokeWidth, 0.0F, 0, 0, null, 30), 108);
                if (u01.a(((u01) stateSource.getValue()).a, 0.0F) > 0) {
                    k31.r0(canvasUtils, ((oc0) stateSource2.getValue()).a, canvasUtils.k0(((u01) stateSource.getValue()).a) - halfStroke, 0L, yd1.q, 108);
                }
                return unit;
            default:
                // In this branch colorState holds a Number, which goes to both i and k, while
                // widthState's number goes to c.
                xc4 animationScope = (xc4) arg;
                animationScope.i(((Number) stateSource2.getValue()).floatValue());
                animationScope.k(((Number) stateSource2.getValue()).floatValue());
                animationScope.c(((Number) stateSource.getValue()).floatValue());
                return unit;
        }
    }
}
