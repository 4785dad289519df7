package unnamed;

import kotlin.jvm.functions.Function1;

/** A slide's offset function (full size along the axis -> offset) under this name. */
public interface SlideFunction extends Function1 {
}
