/*
 * Blocking HTTP client for sign-in. Each public method supplies a path and a reply serializer and
 * hands off to post. post encodes the map as a form, runs the call synchronously on the shared
 * client, and parses the text into a ResponseBody. Every failure surfaces as ApiException,
 * carrying the status code for HTTP and parse errors and -1 for transport failures.
 */
package unnamed;

import com.gz91.ai.core.network.ServerConfig;

import java.io.IOException;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The backend's sign-in calls: POST form bodies (signed by ServerConfig's client) to paths under
 * ServerConfig.baseUrl(), replies read as ResponseBody. Blocking: call it on a background dispatcher.
 *   api/login/sendCode    {mobile}                 -> data none
 *   api/login/mobileLogin {mobile, scode, devinfo} -> data LoginInfo
 *   api/login/relogin     {user_id, password}      -> data LoginInfo
 *   api/login/oneKeyLogin {token, devinfo}         -> data LoginInfo (token: JVerification's loginToken)
 */
public final class AuthApi {
    public static final String SEND_CODE = "api/login/sendCode";
    public static final String MOBILE_LOGIN = "api/login/mobileLogin";
    public static final String RELOGIN = "api/login/relogin";
    public static final String ONE_KEY_LOGIN = "api/login/oneKeyLogin";

    public ResponseBody sendCode(Map<?, ?> fields) {
        // Passes null as the serializer, since this reply carries no data to decode.
        return post(SEND_CODE, fields, null);
    }

    public ResponseBody mobileLogin(Map<?, ?> fields) {
        return post(MOBILE_LOGIN, fields, LoginInfoSerializer.INSTANCE);
    }

    public ResponseBody relogin(Map<?, ?> fields) {
        return post(RELOGIN, fields, LoginInfoSerializer.INSTANCE);
    }

    public ResponseBody oneKeyLogin(Map<?, ?> fields) {
        return post(ONE_KEY_LOGIN, fields, LoginInfoSerializer.INSTANCE);
    }

    /** POSTs fields as a form to path; a field with a null value is sent empty. */
    public ResponseBody post(String path, Map<?, ?> fields, KSerializer<?> dataSerializer) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<?, ?> e : fields.entrySet()) {
            // Keys go through String.valueOf, so a null key is sent as "null".
            form.add(String.valueOf(e.getKey()), e.getValue() == null ? "" : String.valueOf(e.getValue()));
        }
        Request request = new Request.Builder()
                .url(ServerConfig.baseUrl().resolve(path))
                .post(form.build())
                .build();
        // try-with-resources closes the response on every path, including the ApiExceptions thrown
        // inside it.
        try (Response response = ServerConfig.httpClient().newCall(request).execute()) {
            // Any non-2xx status stops here, before the body is read, and the exception carries
            // that status.
            if (!response.isSuccessful()) {
                throw new ApiException(response.code(), "HTTP " + response.code() + " for " + path, null);
            }
            okhttp3.ResponseBody body = response.body();
            // A missing body is read as empty text and handed to the parser like any other reply.
            String text = body != null ? body.string() : "";
            try {
                return ResponseBody.parse(text, dataSerializer);
            } catch (RuntimeException e) {
                throw new ApiException(response.code(), "bad reply from " + path + ": " + e.getMessage(), e);
            }
        } catch (IOException e) {
            // When the I/O error has no message, its toString is used instead.
            throw new ApiException(-1, e.getMessage() != null ? e.getMessage() : e.toString(), e);
        }
    }
}
