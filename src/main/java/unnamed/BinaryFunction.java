package unnamed;

import kotlin.jvm.functions.Function2;

/** A two-argument function (kotlin Function2) under this name, e.g. a suspend block (receiver, continuation). */
@SuppressWarnings("rawtypes")
public interface BinaryFunction extends Function2 {
}
