/*
 * Converts CsMediaInfo to and from a JsonObject through a JsonModelSerializer named "CsMediaInfo",
 * wrapped in a ModelSerializer. toJson writes all eleven fields. fromJson reads each field with a
 * fallback and also tells the constructor which keys were present.
 */
package unnamed;

import kotlinx.serialization.json.JsonObject;

/**
 * CsMediaInfo's serializer (JSON: original, isImage, fileName, fileSize, mimeType, base64, url,
 * backupPath, uploadFinish, hasUrl, json; a missing key takes the constructor's default, original
 * is required). ElementSerializer.INSTANCE is the same object.
 */
public final class CsMediaInfoSerializer {
    public static final ModelSerializer INSTANCE = new ModelSerializer(
            new JsonModelSerializer<>("CsMediaInfo", CsMediaInfoSerializer::toJson, CsMediaInfoSerializer::fromJson));

    private CsMediaInfoSerializer() {
    }

    static JsonObject toJson(CsMediaInfo m) {
        return JsonFields.object("original", m.original, "isImage", m.isImage, "fileName", m.fileName, "fileSize", m.fileSize,
                "mimeType", m.mimeType, "base64", m.base64, "url", m.url, "backupPath", m.backupPath,
                "uploadFinish", m.uploadFinish, "hasUrl", m.hasUrl, "json", m.json);
    }

    static CsMediaInfo fromJson(JsonObject o) {
        String[] keys = {"original", "isImage", "fileName", "fileSize", "mimeType", "base64", "url", "backupPath",
                "uploadFinish", "hasUrl", "json"};
        // Bit i is set when keys[i] is present: a JSON object with only original and url sets bits
        // 0 and 6, which is 65. Eleven keys fit easily in an int.
        int seen = 0;
        for (int i = 0; i < keys.length; i++) {
            if (o.containsKey(keys[i])) seen |= 1 << i;
        }
        // When a key is absent, isImage falls back to true, fileSize to 0, the other flags to
        // false, the texts to empty and original to null.
        return new CsMediaInfo(seen, JsonFields.str(o, "original", null), JsonFields.bool(o, "isImage", true),
                JsonFields.str(o, "fileName", ""), JsonFields.num(o, "fileSize", 0L), JsonFields.str(o, "mimeType", ""),
                JsonFields.str(o, "base64", ""), JsonFields.str(o, "url", ""), JsonFields.str(o, "backupPath", ""),
                JsonFields.bool(o, "uploadFinish", false), JsonFields.bool(o, "hasUrl", false), JsonFields.str(o, "json", ""));
    }
}
