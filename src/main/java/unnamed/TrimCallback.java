/*
 * Regex replacement callback: each call stores the match's first capture group in the shared
 * holder, so after a replace the holder has the last match's code.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/** A ditaa shape tag cut out of box text (kind 0): keeps the tag's code ("d", "io", ...) in the holder and replaces the tag by nothing. */
public final class TrimCallback implements Function1 {
    public final Holder holder;
    public final int kind;

    public TrimCallback(Holder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object match) {
        List groups = ((Match) match).groups();
        // Group 0 is the whole match, so index 1 is the first capture group; a later match
        // overwrites the value an earlier one left.
        this.holder.value = groups.get(1);
        return "";
    }
}
