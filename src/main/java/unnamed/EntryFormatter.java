/*
 * Turns a map entry into the text 'key:value' for a joinToString call. invoke formats every entry
 * the same way whatever the kind: an enum value becomes its lower-cased name, and any other value
 * its String.valueOf form.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * joinToString's transform for a PlantUML per-node setting (ActionDispatcher tags 5): a map
 * entry becomes "id:value", the form PanelRenderer.entries reads back. Enum values (a side)
 * are written in lower case. {@code kind} names the setting (5 side, 6 font colour, 7 font name,
 * 8 font size, 9 font style, 10 line thickness, 11 round corner, 12 shadowing, 13 maximum width,
 * 14 inline colour, 15 stereotype, 16 leading visual, 17 style colour, 18 line colour).
 */
public final class EntryFormatter implements Function1 {
    public final int kind;

    public EntryFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object entry) {
        Map.Entry e = (Map.Entry) entry;
        Object value = e.getValue();
        // Locale.ROOT keeps lower-casing the same on every device locale, e.g. constant RIGHT
        // always becomes 'right'. A null value prints as 'null'.
        String text = value instanceof Enum ? ((Enum<?>) value).name().toLowerCase(Locale.ROOT) : String.valueOf(value);
        return e.getKey() + ":" + text;
    }
}
