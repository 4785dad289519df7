/*
 * A holder of composable content that exposes it as a two-argument function.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Something that shows composable content: getContent() is a (composer, changed) function (a navigation entry's Content()). */
public interface ComposeHost {
    Function2 getContent();
}
