/*
 * Holds the answer to one file upload. fromJson parses it and toJson writes it, with SERIALIZER
 * connecting both to kotlinx.serialization. The fields never change after construction.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonObject;

/**
 * What the agent's upload URL answers for one file (api.md: upload): ok, the stored size and MIME
 * type, and the path the agent knows the file by (sent back as the attachment's localPath).
 */
public final class UploadResult {
    public final boolean ok;
    public final long size;
    public final String mimeType;
    public final String path;

    public UploadResult(boolean ok, long size, String mimeType, String path) {
        this.ok = ok;
        this.size = size;
        // A null MIME type or path becomes an empty string, so an absent path reads as "".
        this.mimeType = mimeType != null ? mimeType : "";
        this.path = path != null ? path : "";
    }

    public static UploadResult fromJson(JsonObject o) {
        // Missing fields give ok false, size 0 and empty strings, so an empty JSON object parses
        // as a failed upload.
        return new UploadResult(JsonFields.bool(o, "ok", false), JsonFields.num(o, "size", 0L),
                JsonFields.str(o, "mimeType", ""), JsonFields.str(o, "path", ""));
    }

    public JsonObject toJson() {
        // Every field is written, so toJson followed by fromJson gives back the same values.
        return JsonFields.object("ok", ok, "size", size, "mimeType", mimeType, "path", path);
    }

    public static final KSerializer<UploadResult> SERIALIZER =
            new JsonModelSerializer<>("UploadResult", UploadResult::toJson, UploadResult::fromJson);

    @Override
    public String toString() {
        return "UploadResult(ok=" + ok + ", size=" + size + ", mimeType=" + mimeType + ", path=" + path + ")";
    }
}
