/*
 * Immutable quick-word model with a JSON round trip. fromJson reads id and content with defaults,
 * and toJson writes them back. SERIALIZER wraps both for kotlinx so that LIST_SERIALIZER can
 * decode API lists. Equality covers both fields.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.JsonObject;

/** A quick word (快捷语): a saved text the user can drop into the chat input (api.md: api/quick/*). */
public final class QuickWord implements ItemModel {
    public final long id;
    public final String content;

    public QuickWord(long id, String content) {
        this.id = id;
        // Null content becomes the empty string, so equals and hashCode can call content methods
        // without null checks.
        this.content = content != null ? content : "";
    }

    /** The text a picker row shows: the word itself. (s4f) */
    @Override
    public String itemText() {
        return content;
    }

    public static QuickWord fromJson(JsonObject o) {
        // Missing fields default to id 0 and empty content rather than failing.
        return new QuickWord(JsonFields.num(o, "id", 0L), JsonFields.str(o, "content", ""));
    }

    public JsonObject toJson() {
        return JsonFields.object("id", id, "content", content);
    }

    /**
     * Bridges toJson and fromJson to kotlinx. LIST_SERIALIZER is built from it, and static fields
     * initialize in textual order, so this field must stay above that one.
     */
    public static final KSerializer<QuickWord> SERIALIZER =
            new JsonModelSerializer<>("QuickWord", QuickWord::toJson, QuickWord::fromJson);
    public static final KSerializer<List<QuickWord>> LIST_SERIALIZER = BuiltinSerializersKt.ListSerializer(SERIALIZER);

    @Override
    public boolean equals(Object other) {
        return other instanceof QuickWord && ((QuickWord) other).id == id && ((QuickWord) other).content.equals(content);
    }

    @Override
    public int hashCode() {
        // Mixes in both fields so words with the same id but different text usually hash apart,
        // consistent with equals.
        return Long.hashCode(id) * 31 + content.hashCode();
    }

    @Override
    public String toString() {
        return "QuickWord(id=" + id + ", content=" + content + ")";
    }
}
