/*
 * Carries two unrelated jobs in one class: an HTTP request builder, filled from a DiagramPipeline,
 * an OkHttp Request or a URL string, and a permission request bound to an activity. Each
 * constructor sets up only its own half and leaves the other half's fields at their defaults or
 * null. For permissions, start separates those still to ask from those already granted and leaves
 * the callback with PermissionResultCallback until the answer comes.
 */
package unnamed;

/**
 * The name covers more than one thing in this code. Here: the builder of an HTTP request
 * ({@link DiagramPipeline}), with OkHttp's rules for URLs (ws: and wss: become http: and https:);
 * and (rest) a runtime-permission request of an activity: {@link #permissions} (PermissionSpecs)
 * asked for by start(callback).
 */
public class PermissionRequest {
    // HTTP request builder
    public HttpRequest target;
    public String method = "GET";
    public okhttp3.Headers.Builder headers = new okhttp3.Headers.Builder();
    public RequestBody body;
    public okhttp3.Request source;

    // runtime-permission request (rest)
    public android.app.Activity activity;
    public final java.util.ArrayList<Object> permissions = new java.util.ArrayList<>();

    /** A permission request of activity (rest): add PermissionSpecs to permissions, then start. */
    public PermissionRequest(android.app.Activity activity) {
        this.activity = activity;
    }

    /**
     * Asks for the permissions not granted yet (rest): all granted already, callback hears it at
     * once; otherwise the system asks the user and callback hears the answer (HostActivity hands
     * the result to PermissionResultCallback.deliver).
     */
    public void start(PermissionResultCallback callback) {
        java.util.List<PermissionSpec> asked = new java.util.ArrayList<>();
        java.util.List<String> missing = new java.util.ArrayList<>();
        for (Object item : permissions) {
            PermissionSpec permission = (PermissionSpec) item;
            asked.add(permission);
            if (!permission.isGranted(activity)) {
                missing.add(permission.name);
            }
        }
        // Only ungranted names go to the system, but asked keeps all of them. E.g. with
        // RECORD_AUDIO granted and POST_NOTIFICATIONS not, only the notification permission is
        // requested, yet the callback later sees both as asked.
        if (missing.isEmpty()) {
            callback.onResult(asked, java.util.Collections.emptyList());
            return;
        }
        // The callback is registered before the request, so the answer always finds it waiting.
        int code = PermissionResultCallback.register(callback, asked);
        activity.requestPermissions(missing.toArray(new String[0]), code);
    }

    /** An empty GET request builder; the int the callers pass selects nothing for it. */
    public PermissionRequest(int defaults) {
    }

    public PermissionRequest(DiagramPipeline request) {
        this.target = request.httpRequest;
        this.method = request.method;
        // newBuilder copies the headers, so edits made through this builder leave the source
        // request's headers unchanged.
        this.headers = request.headers.newBuilder();
        this.body = request.body;
        this.source = request.source;
    }

    public PermissionRequest(okhttp3.Request request) {
        this.target = new HttpRequest(request.url());
        this.method = request.method();
        this.headers = request.headers().newBuilder();
        this.body = request.body() != null ? RequestBody.of(request.body()) : null;
        this.source = request;
    }

    /** Sets the URL from text, as OkHttp's Request.Builder.url(String) does. */
    public PermissionRequest addPermission(String url) {
        String text = url;
        if (text.regionMatches(true, 0, "ws:", 0, 3)) {
            text = "http:" + text.substring(3);
        } else if (text.regionMatches(true, 0, "wss:", 0, 4)) {
            text = "https:" + text.substring(4);
        }
        this.target = new HttpRequest(okhttp3.HttpUrl.get(text));
        return this;
    }

    /** Sets method and body; the pair is checked by OkHttp when the request is built. */
    public PermissionRequest method(String method, RequestBody body) {
        if (method.isEmpty()) {
            throw new IllegalArgumentException("method.isEmpty() == true");
        }
        this.method = method;
        this.body = body;
        return this;
    }
}
