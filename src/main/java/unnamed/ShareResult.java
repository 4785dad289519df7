/*
 * Maps the share response between JSON and a value object, with a serializer built from the same
 * two conversions so both directions stay in step.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonObject;

/** What a session's share link answers (api.md: share): success and the shareable URL. */
public final class ShareResult {
    public final boolean success;
    public final String url;

    public ShareResult(boolean success, String url) {
        this.success = success;
        // A null url becomes empty, so url is never null.
        this.url = url != null ? url : "";
    }

    public static ShareResult fromJson(JsonObject o) {
        // Missing fields read as false and an empty url.
        return new ShareResult(JsonFields.bool(o, "success", false), JsonFields.str(o, "url", ""));
    }

    public JsonObject toJson() {
        return JsonFields.object("success", success, "url", url);
    }

    public static final KSerializer<ShareResult> SERIALIZER =
            new JsonModelSerializer<>("ShareResult", ShareResult::toJson, ShareResult::fromJson);

    @Override
    public String toString() {
        return "ShareResult(success=" + success + ", url=" + url + ")";
    }
}
