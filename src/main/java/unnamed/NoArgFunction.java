package unnamed;

import kotlin.jvm.functions.Function0;

/** A function without arguments (kotlin Function0) under the name the web page's reload block gives its callback. */
@SuppressWarnings("rawtypes")
public interface NoArgFunction extends Function0 {
}
