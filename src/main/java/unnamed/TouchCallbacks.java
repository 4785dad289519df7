/*
 * A view invokes this with its disallow-intercept wish. The value is written into the controller's
 * attached flag, which TouchPointerFilter reads to decide which pass it dispatches in; invoking it
 * before a controller is set does nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An Android view's request to keep its parents from intercepting touches (Compose's
 * RequestDisallowInterceptTouchEvent): invoking it with true makes the interop filter
 * {@link #controller} hand touches to the view already in the first pass.
 */
public final class TouchCallbacks implements Function1<Boolean, Unit> {
    public TouchEventController controller;

    @Override
    public Unit invoke(Boolean disallowIntercept) {
        TouchEventController target = controller;
        if (target != null) {
            target.attached = disallowIntercept;
        }
        return Unit.INSTANCE;
    }
}
