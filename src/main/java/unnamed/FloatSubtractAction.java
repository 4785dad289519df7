/*
 * Callback that subtracts each incoming float from a shared holder and forwards the updated total
 * to the next callback. Both mode branches perform the same subtraction and forwarding. For
 * example, a holder at 10 receiving 3 becomes 7, and 7 is passed on.
 */
package unnamed;

import kotlin.Unit;

public final class FloatSubtractAction implements Disposable {
    public final int mode;
    public final FloatHolder target;
    public final Disposable next;

    public FloatSubtractAction(FloatHolder floatHolder, Disposable disposable, int i) {
        this.mode = i;
        this.target = floatHolder;
        this.next = disposable;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                float f = (Float) obj;
                FloatHolder floatHolder = this.target;
                floatHolder.value -= f;
                this.next.invoke(Float.valueOf(floatHolder.value));
                return Unit.INSTANCE;
            default:
                float f2 = (Float) obj;
                FloatHolder floatHolder2 = this.target;
                floatHolder2.value -= f2;
                this.next.invoke(Float.valueOf(floatHolder2.value));
                return Unit.INSTANCE;
        }
    }
}
