/*
 * Sends every backend call as a blocking form POST and turns each reply into the ResponseBody
 * envelope. Each endpoint method builds its fields, either with fields() or from a caller's map,
 * and hands them with a data serializer to post. post resolves the path, executes the call on
 * ServerConfig's client and parses the text. Transport, status and parse failures leave post as
 * ApiException. share and upload map an unsuccessful envelope to a failed result object, while
 * lastStages turns one into an exception. Calls block the calling thread.
 */
package unnamed;

import com.gz91.ai.core.network.ServerConfig;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The chat's backend calls (api.md lists each one): POST form bodies, signed by ServerConfig's
 * client, to paths under ServerConfig.baseUrl() (or to the absolute URLs a session carries: its
 * upload URL and share link); replies are the envelope ResponseBody {code, message, data,
 * errorType, lastMessage}. Blocking: the request blocks run it on the IO dispatcher.
 */
public class ApiClient {
    /**
     * These paths are relative, so post resolves them against ServerConfig.baseUrl(). A leading
     * slash would instead replace the base URL's own path.
     */
    public static final String CLAW_LIST = "api/claw/list";
    public static final String CLAW_SWITCH = "api/claw/switch";
    public static final String CLAW_INFO = "api/claw/info";
    public static final String CLAW_RENAME = "api/claw/rename";
    public static final String CLAW_CREATE = "api/claw/create";
    public static final String CLAW_DELETE = "api/claw/delete";
    public static final String CLAW_RESET = "api/claw/reset";
    public static final String CLAW_BIND = "api/claw/bind";
    public static final String CLAW_TOP = "api/claw/top";
    public static final String CLAW_TEMPLATES = "api/claw/templates";
    public static final String CLAW_CONNECTED = "api/claw/connected";
    public static final String CLAW_STAGES = "api/claw/stages";
    public static final String TASK_LIST = "api/task/list";
    public static final String TASK_ADD = "api/task/add";
    public static final String QUICK_LIST = "api/quick/list";
    public static final String QUICK_SAVE = "api/quick/save";
    public static final String QUICK_DELETE = "api/quick/delete";
    public static final String FEEDBACK_LIST = "api/feedback/list";
    public static final String FEEDBACK_SUBMIT = "api/feedback/submit";
    public static final String USER_DELETE = "api/user/delete";
    public static final String TASK_DELETE = "api/task/delete";
    public static final String APP_VERSION = "api/app/version";

    public ApiClient() {
    }

    /** The user's agent sessions: data List of Contact. */
    public ResponseBody clawList(String userId) {
        // fields builds the one-entry form {user_id}, and post sends a null userId as an empty
        // value.
        return post(CLAW_LIST, fields("user_id", userId), Contact.LIST_SERIALIZER);
    }

    /** Switches to session id (a backend session is opened): data ResultPayload, lastMessage set. */
    public ResponseBody switchClaw(String id, String userId) {
        return post(CLAW_SWITCH, fields("id", id, "user_id", userId), ResultPayload.SERIALIZER);
    }

    /** One session as the backend has it now: data Contact. */
    public ResponseBody clawInfo(String id, String userId) {
        return post(CLAW_INFO, fields("id", id, "user_id", userId), Contact.SERIALIZER);
    }

    /** Renames an agent: body {id, user_id, agent_txt}. */
    public ResponseBody renameClaw(Map<?, ?> body) {
        return post(CLAW_RENAME, body, null);
    }

    /** Creates an agent from a template: body {id (template), user_id, agent_name}; data Contact. */
    public ResponseBody createClaw(Map<?, ?> body) {
        return post(CLAW_CREATE, body, Contact.SERIALIZER);
    }

    /** Deletes an agent session: body {id, user_id}. */
    public ResponseBody deleteClaw(Map<?, ?> body) {
        return post(CLAW_DELETE, body, null);
    }

    /** Resets an agent (its memory at the backend): body {id, user_id}. */
    public ResponseBody resetClaw(Map<?, ?> body) {
        return post(CLAW_RESET, body, null);
    }

    /** Binds an agent made elsewhere to the user: body {code, user_id}; data Contact. */
    public ResponseBody bindClaw(Map<?, ?> body) {
        return post(CLAW_BIND, body, Contact.SERIALIZER);
    }

    /** Pins or unpins a session in the list: body {id, user_id, top (1/0)}. */
    public ResponseBody topClaw(Map<?, ?> body) {
        return post(CLAW_TOP, body, null);
    }

    /** The agent templates: data List of ClawTemplate. */
    public ResponseBody templates() {
        // An empty map gives an empty form body, which is still sent as a POST.
        return post(CLAW_TEMPLATES, new LinkedHashMap<>(), ClawTemplate.LIST_SERIALIZER);
    }

    /** Tells the backend the chat socket of a session is connected: body {id, user_id}. */
    public ResponseBody connected(Map<?, ?> body) {
        return post(CLAW_CONNECTED, body, null);
    }

    /** The processing stages of an agent's latest messages: data StagesResult. */
    public StagesResult lastStages(String cuid) {
        ResponseBody body = post(CLAW_STAGES, fields("uid", cuid), StagesResultCompanion.SERIALIZER);
        // Both checks are needed: a successful envelope whose data was not decoded into a
        // StagesResult also throws, carrying the envelope's code and message.
        if (!body.isSuccess() || !(body.data instanceof StagesResult)) {
            // The cause is null because the failure comes from the envelope, not from an
            // exception.
            throw new ApiException(body.code, body.message != null ? body.message : "no stages", null);
        }
        return (StagesResult) body.data;
    }

    /** Asks a session's share link for a shareable URL of content: body {content, agent, time}. */
    public ShareResult share(String link, Map<?, ?> body) {
        ResponseBody reply = post(link, body, ShareResult.SERIALIZER);
        if (reply.isSuccess() && reply.data instanceof ShareResult) {
            return (ShareResult) reply.data;
        }
        // Unlike lastStages, an unsuccessful envelope yields ShareResult(false, "") rather than an
        // exception. Transport and parse failures from post still throw.
        return new ShareResult(false, "");
    }

    /**
     * Uploads one file to a session's upload URL (webdav) for agent: body {name, mimeType, data
     * (Base64)}; the reply's data is an UploadResult. A failed reply gives ok false.
     */
    public UploadResult upload(String webdav, String agent, Map<?, ?> body) {
        // Copies the caller's map so that adding agent never changes it. The LinkedHashMap keeps
        // the body's iteration order in the form.
        Map<Object, Object> form = new LinkedHashMap<>(body);
        // Overwrites any agent entry already in body, so the argument always wins.
        form.put("agent", agent);
        ResponseBody reply = post(webdav, form, UploadResult.SERIALIZER);
        if (reply.isSuccess() && reply.data instanceof UploadResult) {
            return (UploadResult) reply.data;
        }
        // A failed or undecodable envelope becomes UploadResult(false, 0, "", "") instead of an
        // exception.
        return new UploadResult(false, 0L, "", "");
    }

    /** The newest app version above versionCode: data UpdateInfo, or no data when up to date. */
    public ResponseBody version(long versionCode) {
        // versionCode is sent as its decimal string and platform is fixed to android, so 42
        // becomes version_code=42.
        return post(APP_VERSION, fields("version_code", versionCode, "platform", "android"), UpdateInfo.SERIALIZER);
    }

    /** An agent's timed tasks (rest): body {user_id, uid (the agent's uid)}; data List of TimedTask. */
    public ResponseBody taskList(Map<?, ?> body) {
        return post(TASK_LIST, body, TimedTask.LIST_SERIALIZER);
    }

    /**
     * Adds a timed task (rest; the fields ActionDispatcher tag 13 sends): body {user_id, uid,
     * target_agent, message, schedule ("HH:mm"), repeat ("1" every day, "0" once)}; data TimedTask.
     */
    public ResponseBody taskAdd(Map<?, ?> body) {
        return post(TASK_ADD, body, TimedTask.SERIALIZER);
    }

    /** Deletes a timed task (rest): body {user_id, id}. */
    public ResponseBody taskDelete(Map<?, ?> body) {
        return post(TASK_DELETE, body, null);
    }

    /** The user's quick words (rest): body {user_id}; data List of QuickWord. */
    public ResponseBody quickWordList(Map<?, ?> body) {
        return post(QUICK_LIST, body, QuickWord.LIST_SERIALIZER);
    }

    /** Saves a quick word (rest): body {user_id, content[, id]} (with id: changes that one); data QuickWord. */
    public ResponseBody quickWordSave(Map<?, ?> body) {
        return post(QUICK_SAVE, body, QuickWord.SERIALIZER);
    }

    /** Deletes a quick word (rest): body {user_id, id}. */
    public ResponseBody quickWordDelete(Map<?, ?> body) {
        return post(QUICK_DELETE, body, null);
    }

    /** One page of the user's feedback, newest first (rest): body {user_id, page (from 1), size}; data List of FeedbackItem. */
    public ResponseBody feedbackList(Map<?, ?> body) {
        return post(FEEDBACK_LIST, body, FeedbackItem.LIST_SERIALIZER);
    }

    /** Sends feedback (rest): body {user_id, mobile, content}. */
    public ResponseBody feedbackSubmit(Map<?, ?> body) {
        return post(FEEDBACK_SUBMIT, body, null);
    }

    /** Deletes the user's account at the backend (rest): body {user_id}. */
    public ResponseBody deleteAccount(Map<?, ?> body) {
        return post(USER_DELETE, body, null);
    }

    /** A map of the given pairs (key, value, ...). */
    public static Map<String, Object> fields(Object... pairs) {
        // Insertion order is kept. A repeated key keeps its first position but takes the last
        // value.
        Map<String, Object> map = new LinkedHashMap<>();
        // Stepping in pairs while i + 1 < length drops an unpaired last key: fields("a", 1, "b")
        // gives {a=1}.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            // Keys go through String.valueOf, so a null key becomes "null". Values stay as given
            // until post turns them into text.
            map.put(String.valueOf(pairs[i]), pairs[i + 1]);
        }
        return map;
    }

    /**
     * POSTs fields as a form to path (relative to the API base, or absolute) and reads the envelope;
     * data is decoded with dataSerializer (null: none). A field with a null value is sent empty.
     * Network failures and non-2xx replies throw ApiException.
     */
    public ResponseBody post(String path, Map<?, ?> fields, KSerializer<?> dataSerializer) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<?, ?> e : fields.entrySet()) {
            // String.valueOf turns each value into text, so 42L is sent as 42 and Boolean true as
            // true, and FormBody encodes the result.
            form.add(String.valueOf(e.getKey()), e.getValue() == null ? "" : String.valueOf(e.getValue()));
        }
        // resolve accepts both forms: a relative path joins the base, and an absolute URL, such as
        // a session's upload link, replaces it entirely.
        okhttp3.HttpUrl url = ServerConfig.baseUrl().resolve(path);
        // resolve gives null when the path cannot form a URL. This is reported as status -1
        // because nothing was sent.
        if (url == null) {
            throw new ApiException(-1, "bad URL " + path, null);
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        // execute blocks until the reply arrives, and try-with-resources closes the response and
        // its body on every exit path.
        try (Response response = ServerConfig.httpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                // Non-2xx replies are not parsed, and their status code goes into the exception.
                // This ApiException is not an IOException, so the catch below lets it pass.
                throw new ApiException(response.code(), "HTTP " + response.code() + " for " + path, null);
            }
            okhttp3.ResponseBody body = response.body();
            // A missing body is parsed as empty text. Reading the body can throw IOException,
            // which the catch below reports as status -1.
            String text = body != null ? body.string() : "";
            try {
                return ResponseBody.parse(text, dataSerializer);
            } catch (RuntimeException e) {
                // A parse failure keeps the HTTP status, which is 2xx here, and this sets it apart
                // from network errors.
                throw new ApiException(response.code(), "bad reply from " + path + ": " + e.getMessage(), e);
            }
        } catch (IOException e) {
            // Connection, timeout and read failures have no status. The message falls back to the
            // exception's toString when the exception has no message.
            throw new ApiException(-1, e.getMessage() != null ? e.getMessage() : e.toString(), e);
        }
    }
}
