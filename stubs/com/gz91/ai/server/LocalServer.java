// Stands in for the app's backend (its HTTP API and the chat WebSocket): a small server on this
// machine, started by the start command and by the tests, keeping its data in memory. It serves the
// calls the app makes (notes/api.md, AuthApi), checks each call's signature, and its agent is a
// plain stand-in that streams back a reply built from the message it got. See notes/server.md.
package com.gz91.ai.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class LocalServer {
    /** The system property the app's ServerConfig reads its API base URL from. */
    public static final String BASE_PROPERTY = "gz91.api.base";
    static final String DOWNLOAD_PREFIX = "download/app-";
    private static final String CHAT_PREFIX = "ws/chat/";
    private static final String SHARED_PREFIX = "s/";
    private static final String JSON = "application/json; charset=utf-8";
    /** MockWebServer logs every request at INFO; kept here so the level set below sticks. */
    private static final Logger MOCK_LOG = Logger.getLogger(MockWebServer.class.getName());
    private static volatile LocalServer current;

    private final MockWebServer server;
    private final String url;
    private final ServerData data;
    private final ChatSocket.Hub hub;
    private final ApiHandlers api;
    private final java.util.Set<String> busy = java.util.concurrent.ConcurrentHashMap.newKeySet();

    private LocalServer(MockWebServer server, String url) {
        this.server = server;
        this.url = url;
        this.data = new ServerData(url);
        this.hub = new ChatSocket.Hub(data);
        this.api = new ApiHandlers(data, hub);
    }

    /**
     * Starts a server on a free port of 127.0.0.1 and points the app at it: the system property
     * gz91.api.base and, when the app's ServerConfig is on the class path, its base URL.
     */
    public static LocalServer start() {
        MOCK_LOG.setLevel(Level.WARNING);
        MockWebServer server = new MockWebServer();
        try {
            server.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("local server did not start", e);
        }
        LocalServer local = new LocalServer(server, "http://127.0.0.1:" + server.getPort() + "/");
        server.setDispatcher(local.new Routes());
        System.setProperty(BASE_PROPERTY, local.url);
        pointServerConfig(local.url);
        current = local;
        return local;
    }

    /**
     * ServerConfig reads the property once, when it is first used; one already in use is pointed
     * here too. Looked up by name so that the server does not depend on the app's classes.
     */
    private static void pointServerConfig(String url) {
        try {
            Class<?> config = Class.forName("com.gz91.ai.core.network.ServerConfig");
            Method setBaseUrl = config.getMethod("setBaseUrl", String.class);
            setBaseUrl.invoke(null, url);
        } catch (ClassNotFoundException e) {
            // The app's network layer is not on the class path: the property is the setting.
        } catch (ReflectiveOperationException | LinkageError e) {
            throw new IllegalStateException("could not point ServerConfig at " + url, e);
        }
    }

    /** The server started last (null before any). */
    public static LocalServer current() {
        return current;
    }

    /** Closes the chat sockets and stops the server. */
    public void stop() {
        hub.shutdown();
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (current == this) {
            current = null;
        }
    }

    /** The API base URL, "http://127.0.0.1:<port>/". */
    public String url() {
        return url;
    }

    public int port() {
        return server.getPort();
    }

    // ---- for tests and the start command ----

    /** The last SMS code sent to phone, or null when none was sent. */
    public String lastCode(String phone) {
        synchronized (data) {
            return data.lastCodes.get(phone);
        }
    }

    /** Signs up phone (as a first SMS sign-in would) and returns its user id (LoginInfo.username). */
    public String createUser(String phone) {
        if (!ApiHandlers.PHONE.matcher(phone).matches()) {
            throw new IllegalArgumentException("not a mainland mobile number: " + phone);
        }
        return data.userFor(phone).id;
    }

    /** The user id of phone, or null when it has not signed in. */
    public String userId(String phone) {
        synchronized (data) {
            ServerData.User user = data.usersByPhone.get(phone);
            return user == null ? null : user.id;
        }
    }

    /** The password the server issued to user id for signing in again (relogin), or null. */
    public String password(String userId) {
        synchronized (data) {
            ServerData.User user = data.usersById.get(userId);
            return user == null ? null : user.password;
        }
    }

    /**
     * A one-use token the one-tap login accepts for phone: stands in for the carrier's token
     * (JVerification's loginToken) that the real backend exchanges for the number.
     */
    public String oneTapToken(String phone) {
        if (!ApiHandlers.PHONE.matcher(phone).matches()) {
            throw new IllegalArgumentException("not a mainland mobile number: " + phone);
        }
        synchronized (data) {
            String token = data.newToken("tk-", 24);
            data.oneTapTokens.put(token, phone);
            return token;
        }
    }

    /** A one-use code that binds an agent called name (api/claw/bind). */
    public String bindCode(String name) {
        synchronized (data) {
            String code = data.newDigits(8);
            while (data.bindCodes.containsKey(code)) {
                code = data.newDigits(8);
            }
            data.bindCodes.put(code, name);
            return code;
        }
    }

    /** The contents of user id's quick words, in the order api/quick/list gives them. */
    public List<String> quickWords(String userId) {
        List<String> contents = new ArrayList<>();
        synchronized (data) {
            for (ServerData.QuickWord word : data.quickWords.values()) {
                if (word.userId.equals(userId)) {
                    contents.add(word.content);
                }
            }
        }
        return contents;
    }

    /** The texts of user id's feedback, oldest first. */
    public List<String> feedback(String userId) {
        List<String> contents = new ArrayList<>();
        synchronized (data) {
            for (ServerData.Feedback entry : data.feedback.values()) {
                if (entry.userId.equals(userId)) {
                    contents.add(entry.content);
                }
            }
        }
        return contents;
    }

    /** Answers user id's newest feedback with reply (shown in the app's feedback list); false when there is none. */
    public boolean replyToFeedback(String userId, String reply) {
        synchronized (data) {
            ServerData.Feedback newest = null;
            for (ServerData.Feedback entry : data.feedback.values()) {
                if (entry.userId.equals(userId)) {
                    newest = entry;
                }
            }
            if (newest == null) {
                return false;
            }
            newest.reply = reply;
            return true;
        }
    }

    /** The timed tasks of the agent of session sessionId, each as "schedule repeat message" (repeat 1/0). */
    public List<String> tasks(String sessionId) {
        List<String> lines = new ArrayList<>();
        synchronized (data) {
            ServerData.Session session = data.sessions.get(sessionId);
            if (session == null) {
                return lines;
            }
            for (ServerData.Task task : data.tasks.values()) {
                if (task.uid.equals(session.cuid)) {
                    lines.add(task.schedule + " " + (task.repeat ? "1" : "0") + " " + task.message);
                }
            }
        }
        return lines;
    }

    /** True while user id exists (api/user/delete removes it). */
    public boolean userExists(String userId) {
        synchronized (data) {
            return data.usersById.containsKey(userId);
        }
    }

    /** The ids of user id's agent sessions, in the order api/claw/list gives them. */
    public List<String> sessionIds(String userId) {
        List<String> ids = new ArrayList<>();
        for (ServerData.Session session : data.sessionsOf(userId)) {
            ids.add(session.id);
        }
        return ids;
    }

    /** The texts of the chat messages the session's agent received, oldest first. */
    public List<String> messages(String sessionId) {
        synchronized (data) {
            ServerData.Session session = data.sessions.get(sessionId);
            return session == null ? new ArrayList<>() : new ArrayList<>(session.received);
        }
    }

    /** Every frame the app sent on the session's sockets (chat requests and acks), oldest first. */
    public List<String> frames(String sessionId) {
        synchronized (data) {
            ServerData.Session session = data.sessions.get(sessionId);
            return session == null ? new ArrayList<>() : new ArrayList<>(session.frames);
        }
    }

    /** The files uploaded to the session's upload URL, oldest first. */
    public List<byte[]> uploads(String sessionId) {
        synchronized (data) {
            ServerData.Session session = data.sessions.get(sessionId);
            return session == null ? new ArrayList<>() : new ArrayList<>(session.uploads);
        }
    }

    /** How many chat sockets of the session are open now. */
    public int openSockets(String sessionId) {
        return hub.openCount(sessionId);
    }

    /** The fields (without sign and tstamp) of the last signed call to path, e.g. "api/claw/list"; null when none. */
    public Map<String, String> lastForm(String path) {
        synchronized (data) {
            return data.lastForms.get(path);
        }
    }

    /** Takes the session's agent offline (status 0; messages get an error frame) or back online. */
    public void setAgentOnline(String sessionId, boolean online) {
        synchronized (data) {
            session(sessionId).online = online;
        }
    }

    /** Marks the session's agent as not set up (switching is refused with errorType 1) or set up. */
    public void setAgentReady(String sessionId, boolean ready) {
        synchronized (data) {
            session(sessionId).ready = ready;
        }
    }

    private ServerData.Session session(String sessionId) {
        ServerData.Session session = data.sessions.get(sessionId);
        if (session == null) {
            throw new IllegalArgumentException("no session " + sessionId);
        }
        return session;
    }

    /**
     * Publishes an app version: api/app/version offers it to older versions, and its downloadUrl
     * serves apk. updateMode 1: the update is required.
     */
    public void publishVersion(long versionCode, String versionName, String releaseNotes, int updateMode, byte[] apk) {
        synchronized (data) {
            data.release = new ServerData.Release(versionCode, versionName, releaseNotes, updateMode, apk.clone());
        }
    }

    /** The pause between the frames of a streamed reply (default 40 ms). */
    /** The next call of path (e.g. "api/claw/list") is refused as one the backend cannot serve now. */
    public void failNext(String path) {
        busy.add(path);
    }

    public void setFrameDelayMillis(long millis) {
        hub.frameDelayMillis = Math.max(0, millis);
    }

    // ---- requests ----

    /** Picks the answer for each request: API calls, chat socket upgrades, shared texts, the app package. */
    private final class Routes extends Dispatcher {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            // The server keeps its own records; drop MockWebServer's copy of each request.
            while (takeRecorded()) {
                // drained
            }
            String path = request.getRequestUrl() == null ? "" : request.getRequestUrl().encodedPath().substring(1);
            String method = request.getMethod() == null ? "" : request.getMethod();
            if (path.startsWith(CHAT_PREFIX) && "websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
                String sessionId = path.substring(CHAT_PREFIX.length());
                boolean known;
                synchronized (data) {
                    known = data.sessions.containsKey(sessionId);
                }
                if (!known) {
                    return new MockResponse().setResponseCode(404);
                }
                return new MockResponse().withWebSocketUpgrade(new ChatSocket(hub, sessionId));
            }
            if (ApiHandlers.serves(path)) {
                if (!method.equals("POST")) {
                    return new MockResponse().setResponseCode(405).setHeader("Allow", "POST");
                }
                long now = System.currentTimeMillis();
                String body;
                try {
                    Map<String, String> form = SignedForm.parse(request.getBody().readUtf8());
                    // Signing puts sign and tstamp in the form; a client may put them in the query.
                    if (!form.containsKey("sign") && request.getRequestUrl() != null) {
                        String query = request.getRequestUrl().encodedQuery();
                        form.putAll(SignedForm.parse(query));
                    }
                    if (busy.remove(path)) {
                        throw new Refusal(Refusal.UNAVAILABLE, "服务繁忙，请稍后再试");
                    }
                    body = api.handle(path, SignedForm.verify(form, now), now);
                } catch (Refusal refusal) {
                    body = ServerJson.envelope(refusal.code, refusal.getMessage(), null, refusal.errorType, null);
                }
                return new MockResponse().setHeader("Content-Type", JSON).setBody(body);
            }
            if (method.equals("GET") && path.startsWith(SHARED_PREFIX)) {
                String content;
                synchronized (data) {
                    content = data.shares.get(path.substring(SHARED_PREFIX.length()));
                }
                return content == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8").setBody(content);
            }
            if (method.equals("GET") && path.startsWith(DOWNLOAD_PREFIX)) {
                ServerData.Release release;
                synchronized (data) {
                    release = data.release;
                }
                if (release == null || !path.equals(DOWNLOAD_PREFIX + release.versionCode + ".apk")) {
                    return new MockResponse().setResponseCode(404);
                }
                return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
                        .setBody(new Buffer().write(release.apk));
            }
            return new MockResponse().setResponseCode(404);
        }

        private boolean takeRecorded() {
            try {
                return server.takeRequest(0, TimeUnit.MILLISECONDS) != null;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }
}
