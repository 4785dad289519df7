/*
 * Thin holder of the auth API: relogin forwards the fields unchanged and returns the API's
 * response body; headers is a separate mutable field that stays null until set.
 */
package unnamed;

import java.util.Map;

/** Signs the stored account in again at start (PrivacyManager does it for a kept session). */
public final class RequestConfig {
    public final AuthApi api;

    public RequestConfig(AuthApi api) {
        this.api = api;
    }

    /** fields: user_id, password; data is the refreshed LoginInfo. */
    public ResponseBody relogin(Map<?, ?> fields) {
        return api.relogin(fields);
    }

    // ---- Downloader role (extra request headers of a download; added by md) ----
    /** Extra headers of a download request: name to values (null when there are none). */
    public java.util.HashMap headers;
}
