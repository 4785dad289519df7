/*
 * Holds a shared rz1 built from ParseContext2.DEFAULT. a maps null to t72.NULL and any other text
 * to a new t72 flagged true.
 */
package unnamed;

/**
 * kotlinx JsonElementKt under a short name: a is the default JSON format (rz1), a(text) the JSON
 * string primitive of text (JsonPrimitive(String); null gives JSON null).
 */
public final class d72 {
    public static final rz1 a = new rz1(ParseContext2.DEFAULT);

    private d72() {
    }

    public static t72 a(String text) {
        return text == null ? t72.NULL : new t72(text, true);
    }
}
