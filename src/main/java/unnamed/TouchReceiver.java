package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * What a pointer interop filter hands Android touch events to (the onTouchEvent function,
 * (MotionEvent) -> Boolean): true means the events of this gesture are taken.
 */
public interface TouchReceiver extends Function1 {
}
