package unnamed;

import kotlin.jvm.functions.Function1;

/** A function of one argument (kotlin Function1) under the files' name. */
@SuppressWarnings("rawtypes")
public interface UnaryFunction extends Function1 {
}
