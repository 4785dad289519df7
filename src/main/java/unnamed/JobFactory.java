/*
 * Runs tap detection for a ComposeStateHolder node and forwards each detected gesture to the
 * node's callbacks. invoke decides once, when the block starts, which gestures to detect, from
 * which callbacks are non-null; each Relay then reads the node's current callback when it fires. A
 * callback that was null at start stays undetected, even if set later, until the block runs again.
 */
package unnamed;

import androidx.compose.foundation.gestures.GesturesKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The pointer-input block of a gesture node (kind 5: a {@link ComposeStateHolder}, the tap node of
 * a zoomable image). While the node is enabled it detects taps: content is told of each press,
 * leftState of a tap, rightState of a long press, topState of a double tap (each with the boxed
 * Offset); a null callback turns its gesture off. The callbacks are read when a gesture fires, so
 * ones swapped by updateParams take effect without a restart.
 */
public final class JobFactory implements PointerInputEventHandler {
    public final int kind;
    public final ComposeStateHolder node;

    public JobFactory(int kind, ComposeStateHolder node) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public Object invoke(PointerInputScope scope, Continuation continuation) {
        ComposeStateHolder node = this.node;
        // A disabled node returns at once, so no gesture is detected until the block runs again.
        if (!node.enabled) {
            return Unit.INSTANCE;
        }
        Function1 onDoubleTap = node.topState != null ? new Relay(node, 3) : null;
        Function1 onLongPress = node.rightState != null ? new Relay(node, 2) : null;
        Function1 onTap = node.leftState != null ? new Relay(node, 1) : null;
        // The press relay is always passed, so every press reaches content even when no tap
        // callback is set.
        return GesturesKt.detectTapGestures(scope, onDoubleTap, onLongPress, new Relay(node, 0), onTap, continuation);
    }

    /** Hands a detected gesture (packed position) to the node's current callback for it. */
    static final class Relay implements Function1<Long, Unit> {
        final ComposeStateHolder node;
        /** 0 press, 1 tap, 2 long press, 3 double tap. */
        final int gesture;

        Relay(ComposeStateHolder node, int gesture) {
            this.node = node;
            this.gesture = gesture;
        }

        @Override
        public Unit invoke(Long position) {
            Disposable callback;
            switch (gesture) {
                case 0:
                    // A press calls content without the position.
                    node.content.invoke();
                    return Unit.INSTANCE;
                case 1:
                    callback = node.leftState;
                    break;
                case 2:
                    callback = node.rightState;
                    break;
                default:
                    callback = node.topState;
                    break;
            }
            // The callback may have been cleared after detection began, so it is checked again
            // here.
            if (callback != null) {
                // The packed Long position is wrapped back into an Offset for the callback.
                callback.invoke(new Offset(position));
            }
            return Unit.INSTANCE;
        }
    }
}
