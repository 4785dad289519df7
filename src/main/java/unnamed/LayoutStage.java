package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument Kotlin function object (kotlin Function2), e.g. a fold operation or a suspend
 * block taking a receiver and a continuation.
 */
public interface LayoutStage extends Function2 {
}
