/*
 * Used as a regex replace's callback: every match is deleted from the text while its captured
 * colour goes into the shared holder.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/** A ditaa colour tag cut out of box text (kind 5): keeps the tag's colour in the holder and replaces the tag by nothing. */
public final class ReplaceCallback implements Function1 {
    public final int kind;
    public final Holder holder;
    public final DitaaParser parser;

    public ReplaceCallback(int kind, Holder holder, DitaaParser parser) {
        this.kind = kind;
        this.holder = holder;
        this.parser = parser;
    }

    @Override
    public Object invoke(Object match) {
        List groups = ((Match) match).groups();
        // With several matches the holder ends up with the last match's colour.
        this.holder.value = DitaaParser.colorOf((String) groups.get(1));
        return "";
    }
}
