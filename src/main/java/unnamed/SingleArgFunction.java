package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument function (kotlin Function1) under the name some files use, e.g. a Canvas draw block. */
public interface SingleArgFunction extends Function1 {
}
