package unnamed;

import kotlin.jvm.functions.Function1;

/** A test on a list element (a Kotlin (E) -> Boolean): invoke returns a Boolean. */
public interface ElementPredicate extends Function1 {
}
