/*
 * Holds a sent file's local path, uploaded url, size and MIME type, and converts them to and from
 * a JsonObject. Companion exposes a single serializer built from those two conversions, so JSON
 * written by toJson is read back by fromJson with the same keys.
 */
package unnamed;

import kotlinx.serialization.json.JsonObject;

/**
 * A sent file as its message's extra JSON: {"path" (the local copy, or the picked Uri), "url"
 * (the agent's path after upload), "size", "mimeType"}; the screen opens the file from it.
 */
public final class MediaPayload {
    public static final Companion Companion = new Companion();

    public final String path;
    public final String url;
    public final long size;
    public final String mimeType;

    public MediaPayload(String path, String url, long size, String mimeType) {
        // Null strings become empty strings, so the three text fields are never null.
        this.path = path != null ? path : "";
        this.url = url != null ? url : "";
        this.size = size;
        this.mimeType = mimeType != null ? mimeType : "";
    }

    public static MediaPayload fromJson(JsonObject o) {
        // Missing keys read as empty strings and as a size of 0.
        return new MediaPayload(JsonFields.str(o, "path", ""), JsonFields.str(o, "url", ""), JsonFields.num(o, "size", 0L),
                JsonFields.str(o, "mimeType", ""));
    }

    public JsonObject toJson() {
        return JsonFields.object("path", path, "url", url, "size", size, "mimeType", mimeType);
    }

    public static final class Companion {
        /**
         * One serializer, wrapping toJson and fromJson under the name MediaPayload, is shared by
         * every caller.
         */
        private static final ModelSerializer SERIALIZER =
                new ModelSerializer(new JsonModelSerializer<>("MediaPayload", MediaPayload::toJson, MediaPayload::fromJson));

        private Companion() {
        }

        public ModelSerializer serializer() {
            return SERIALIZER;
        }
    }

    @Override
    public String toString() {
        return "MediaPayload(path=" + path + ", url=" + url + ", size=" + size + ", mimeType=" + mimeType + ")";
    }
}
