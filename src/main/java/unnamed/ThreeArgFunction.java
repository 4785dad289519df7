package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * A three-argument Kotlin function object (kotlin Function3) under this name, e.g. the placer
 * (scope, x, y) of a measured item ({@link MeasuredItem#placer}).
 */
public interface ThreeArgFunction extends Function3 {
}
