/*
 * Sends real requests through the app's OkHttpClient to a MockWebServer and checks what arrived. A
 * GET gets tstamp and sign in its query, and a form POST gets them in its body. Each sign is
 * recomputed with SignUtils.sign over the fields expected to be signed and compared. A new server
 * is started before each test and shut down after it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gz91.ai.core.network.ServerConfig;
import com.gz91.test.SignUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The app's HTTP client signs each request: tstamp and sign over the signed fields. */
public class SignInterceptorTest {
    private final MockWebServer server = new MockWebServer();
    private OkHttpClient client;

    @Before
    public void setUp() throws Exception {
        server.start();
        // The client under test is the app's own, so every request made here passes through
        // whatever ServerConfig installs on it.
        client = ServerConfig.httpClient();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static void assertFreshTimestamp(String tstamp) {
        // tstamp is compared in seconds, allowing 2 seconds of drift between sending and checking.
        long now = System.currentTimeMillis() / 1000;
        assertTrue(tstamp, Math.abs(Long.parseLong(tstamp) - now) <= 2);
    }

    @Test
    public void getGetsTstampAndSignInItsQueryOverTheQueryPairsLessExcludedNames() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        // The "_" parameter is sent but must not be signed, and "a b" checks that the value is
        // signed in its decoded form.
        HttpUrl url = server.url("/api/list").newBuilder()
                .addQueryParameter("page", "2").addQueryParameter("kw", "a b").addQueryParameter("_", "9").build();
        client.newCall(new Request.Builder().url(url).build()).execute().close();

        HttpUrl sent = server.takeRequest().getRequestUrl();
        String tstamp = sent.queryParameter("tstamp");
        assertFreshTimestamp(tstamp);
        // The expected sign covers page, kw and tstamp only, not "_" and not sign itself.
        Map<String, String> signed = new HashMap<>();
        signed.put("page", "2");
        signed.put("kw", "a b");
        signed.put("tstamp", tstamp);
        assertEquals(SignUtils.sign(signed), sent.queryParameter("sign"));
    }

    @Test
    public void postFormGetsTstampAndSignInItsBodyOverTheDecodedFields() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        FormBody form = new FormBody.Builder().add("phone", "13800000000").add("content", "你好 world").build();
        client.newCall(new Request.Builder().url(server.url("/api/feedback/add")).post(form).build()).execute().close();

        RecordedRequest sent = server.takeRequest();
        // A POST carries no sign in its URL.
        assertNull(sent.getRequestUrl().queryParameter("sign"));
        Map<String, String> fields = new HashMap<>();
        // The form body is parsed as a query string under a placeholder URL, which URL-decodes the
        // names and values.
        HttpUrl decoded = HttpUrl.parse("http://x/?" + sent.getBody().readUtf8());
        for (int i = 0; i < decoded.querySize(); i++) {
            fields.put(decoded.queryParameterName(i), decoded.queryParameterValue(i));
        }
        assertEquals("你好 world", fields.get("content"));
        // sign is removed before recomputing, so the signature is checked over every other body
        // field, including tstamp.
        String sign = fields.remove("sign");
        assertFreshTimestamp(fields.get("tstamp"));
        assertEquals(SignUtils.sign(fields), sign);
    }
}
