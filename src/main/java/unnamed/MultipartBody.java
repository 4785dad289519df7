/*
 * Wraps an OkHttp multipart body and exposes its parts as a list built once in the constructor.
 * toOkHttp always hands back the unchanged OkHttp object, so changes to parts are not what gets
 * sent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A multipart body as read from OkHttp: {@link #parts} holds one {@link ScopeConfigPair} per part,
 * whose config is a {@link MultipartPart} (headers and body); a part has no coroutine scope, so
 * the scope is null. The OkHttp body itself is what gets sent.
 */
public final class MultipartBody extends RequestBody {
    public final okhttp3.MultipartBody delegate;
    public final List parts;

    public MultipartBody(okhttp3.MultipartBody delegate) {
        this.delegate = delegate;
        List<ScopeConfigPair> list = new ArrayList<>();
        for (okhttp3.MultipartBody.Part part : delegate.parts()) {
            // Each part's body is wrapped with RequestBody.of, and its scope slot stays null.
            list.add(new ScopeConfigPair(null, new MultipartPart(part.headers(), RequestBody.of(part.body()))));
        }
        this.parts = list;
    }

    @Override
    public okhttp3.RequestBody toOkHttp() {
        return this.delegate;
    }

    @Override
    public String toString() {
        return this.delegate.toString();
    }
}
