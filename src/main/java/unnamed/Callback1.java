package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument callback (kotlin's {@code (T) -> Unit}), e.g. a link click handler. */
public interface Callback1 extends Function1 {
}
