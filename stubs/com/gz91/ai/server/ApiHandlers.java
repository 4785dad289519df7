// Stands in for the app's backend HTTP API (a local test server, not the real one): one handler per
// path the app posts to (notes/api.md and AuthApi: api/login/*, api/claw/*, api/task/*,
// api/quick/*, api/feedback/*, api/user/delete, api/app/version, a session's upload and share URLs). Each takes the verified form fields and
// answers with the envelope {"code":200,"message":"ok","data":...,"errorType":0}; a refusal is an
// envelope with another code and a message the app shows.
package com.gz91.ai.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import kotlinx.serialization.json.JsonObject;

final class ApiHandlers {
    static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    static final Pattern CLOCK = Pattern.compile("^([01]\\d|2[0-3]):[0-5]\\d$");
    static final String UPLOAD_PREFIX = "api/claw/upload/";
    static final String SHARE_PREFIX = "api/claw/share/";
    /** The longest quick word (characters), as the editor's counter shows it ("<len>/100"). */
    static final int QUICK_WORD_MAX = 100;

    /** A handler's success: data, and the session's last message for the envelope when set. */
    static final class Reply {
        final Object data;
        final String lastMessage;
        final String message;

        Reply(Object data, String lastMessage, String message) {
            this.data = data;
            this.lastMessage = lastMessage;
            this.message = message;
        }
    }

    private final ServerData data;
    private final ChatSocket.Hub hub;

    ApiHandlers(ServerData data, ChatSocket.Hub hub) {
        this.data = data;
        this.hub = hub;
    }

    /** True when path (without the leading '/') is one of the API's calls. */
    static boolean serves(String path) {
        switch (path) {
            case "api/login/sendCode":
            case "api/login/mobileLogin":
            case "api/login/relogin":
            case "api/login/oneKeyLogin":
            case "api/claw/list":
            case "api/claw/switch":
            case "api/claw/info":
            case "api/claw/rename":
            case "api/claw/create":
            case "api/claw/delete":
            case "api/claw/reset":
            case "api/claw/bind":
            case "api/claw/top":
            case "api/claw/templates":
            case "api/claw/connected":
            case "api/claw/stages":
            case "api/app/version":
            case "api/task/list":
            case "api/task/add":
            case "api/task/delete":
            case "api/quick/list":
            case "api/quick/save":
            case "api/quick/delete":
            case "api/feedback/list":
            case "api/feedback/submit":
            case "api/user/delete":
                return true;
            default:
                return path.startsWith(UPLOAD_PREFIX) || path.startsWith(SHARE_PREFIX);
        }
    }

    /** Answers a call to path (one that {@link #serves}) with form: the envelope's JSON text. */
    String handle(String path, Map<String, String> form, long now) {
        try {
            Reply reply;
            synchronized (data) {
                data.lastForms.put(path, form);
                reply = dispatch(path, form, now);
            }
            return ServerJson.envelope(200, reply.message, reply.data, 0, reply.lastMessage);
        } catch (Refusal refusal) {
            return ServerJson.envelope(refusal.code, refusal.getMessage(), null, refusal.errorType, null);
        }
    }

    private Reply dispatch(String path, Map<String, String> form, long now) {
        if (path.startsWith(UPLOAD_PREFIX)) {
            return upload(path.substring(UPLOAD_PREFIX.length()), form);
        }
        if (path.startsWith(SHARE_PREFIX)) {
            return share(path.substring(SHARE_PREFIX.length()), form);
        }
        switch (path) {
            case "api/login/sendCode":
                return sendCode(form, now);
            case "api/login/mobileLogin":
                return mobileLogin(form, now);
            case "api/login/relogin":
                return relogin(form);
            case "api/login/oneKeyLogin":
                return oneKeyLogin(form);
            case "api/claw/list":
                return clawList(form);
            case "api/claw/switch":
                return clawSwitch(form);
            case "api/claw/info":
                return ok(ownSession(form, "id").toJson());
            case "api/claw/rename":
                return clawRename(form);
            case "api/claw/create":
                return clawCreate(form);
            case "api/claw/delete":
                return clawDelete(form);
            case "api/claw/reset":
                return clawReset(form);
            case "api/claw/bind":
                return clawBind(form);
            case "api/claw/top":
                return clawTop(form);
            case "api/claw/templates":
                return templates();
            case "api/claw/connected":
                ownSession(form, "id").connectedReports++;
                return ok(null);
            case "api/claw/stages":
                return stages(form);
            case "api/app/version":
                return version(form);
            case "api/task/list":
                return taskList(form);
            case "api/task/add":
                return taskAdd(form);
            case "api/task/delete":
                return taskDelete(form);
            case "api/quick/list":
                return quickList(form);
            case "api/quick/save":
                return quickSave(form);
            case "api/quick/delete":
                return quickDelete(form);
            case "api/feedback/list":
                return feedbackList(form);
            case "api/feedback/submit":
                return feedbackSubmit(form, now);
            case "api/user/delete":
                return userDelete(form, now);
            default:
                throw new Refusal(Refusal.NOT_FOUND, "接口不存在");
        }
    }

    private static Reply ok(Object payload) {
        return new Reply(payload, null, "ok");
    }

    private static String required(Map<String, String> form, String name, String what) {
        String value = form.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Refusal(Refusal.BAD_REQUEST, "请填写" + what);
        }
        return value.trim();
    }

    // ---- sign-in ----

    private static String phone(Map<String, String> form) {
        String mobile = form.getOrDefault("mobile", "").trim();
        if (!PHONE.matcher(mobile).matches()) {
            throw new Refusal(Refusal.BAD_REQUEST, "请输入正确的手机号");
        }
        return mobile;
    }

    private Reply sendCode(Map<String, String> form, long now) {
        String mobile = phone(form);
        ServerData.SmsCode last = data.codes.get(mobile);
        if (last != null && now - last.sentAt < ServerData.CODE_INTERVAL_MS) {
            throw new Refusal(Refusal.TOO_MANY, "验证码发送过于频繁，请稍后再试");
        }
        String code = data.newDigits(6);
        data.codes.put(mobile, new ServerData.SmsCode(code, now));
        data.lastCodes.put(mobile, code);
        // The SMS gateway: the code reaches the user's phone, here this machine's output.
        System.out.println("SMS to " + mobile + ": " + code);
        return new Reply(null, null, "验证码已发送");
    }

    private Reply mobileLogin(Map<String, String> form, long now) {
        String mobile = phone(form);
        useCode(mobile, form, now);
        ServerData.User user = data.userFor(mobile);
        user.devinfo = form.getOrDefault("devinfo", "");
        return new Reply(user.loginInfo(), null, "登录成功");
    }

    /** Checks the form's scode against the code last sent to mobile, which it uses up. */
    private void useCode(String mobile, Map<String, String> form, long now) {
        String scode = required(form, "scode", "验证码");
        ServerData.SmsCode sent = data.codes.get(mobile);
        if (sent == null || now - sent.sentAt > ServerData.CODE_LIFETIME_MS || sent.attempts >= ServerData.CODE_MAX_ATTEMPTS) {
            throw new Refusal(Refusal.BAD_REQUEST, "验证码已失效，请重新获取");
        }
        if (!sent.code.equals(scode)) {
            sent.attempts++;
            throw new Refusal(Refusal.BAD_REQUEST, "验证码错误");
        }
        data.codes.remove(mobile);
    }

    private Reply relogin(Map<String, String> form) {
        ServerData.User user = data.usersById.get(form.getOrDefault("user_id", ""));
        if (user == null || !user.password.equals(form.getOrDefault("password", ""))) {
            throw new Refusal(Refusal.UNAUTHORIZED, "登录已失效，请重新登录");
        }
        return new Reply(user.loginInfo(), null, "登录成功");
    }

    private Reply oneKeyLogin(Map<String, String> form) {
        String token = form.getOrDefault("token", "");
        String mobile = data.oneTapTokens.remove(token);
        if (token.isEmpty() || mobile == null) {
            throw new Refusal(Refusal.UNAUTHORIZED, "一键登录失败，请使用验证码登录");
        }
        ServerData.User user = data.userFor(mobile);
        user.devinfo = form.getOrDefault("devinfo", "");
        return new Reply(user.loginInfo(), null, "登录成功");
    }

    // ---- agent sessions ----

    private ServerData.User user(Map<String, String> form) {
        ServerData.User user = data.usersById.get(form.getOrDefault("user_id", ""));
        if (user == null) {
            throw new Refusal(Refusal.UNAUTHORIZED, "用户不存在，请重新登录");
        }
        return user;
    }

    /** The user's session named by the field idField. */
    private ServerData.Session ownSession(Map<String, String> form, String idField) {
        ServerData.User user = user(form);
        ServerData.Session session = data.sessions.get(form.getOrDefault(idField, ""));
        if (session == null || !session.userId.equals(user.id)) {
            throw new Refusal(Refusal.NOT_FOUND, "智能体不存在");
        }
        return session;
    }

    private Reply clawList(Map<String, String> form) {
        ServerData.User user = user(form);
        List<Object> list = new ArrayList<>();
        for (ServerData.Session session : data.sessionsOf(user.id)) {
            list.add(session.toJson());
        }
        return ok(list);
    }

    private Reply clawSwitch(Map<String, String> form) {
        ServerData.Session session = ownSession(form, "id");
        if (!session.ready) {
            throw new Refusal(Refusal.UNAVAILABLE, "智能体「" + session.name + "」尚未配置", 1);
        }
        JsonObject payload = ServerJson.object("sessionId", session.conversation, "wss", session.wss(),
                "cuid", session.cuid, "webdav", session.webdav(), "share_url", session.shareUrl(),
                "status", session.online ? 1 : 0);
        return new Reply(payload, session.lastMessage(), "ok");
    }

    private Reply clawRename(Map<String, String> form) {
        ServerData.Session session = ownSession(form, "id");
        String name = required(form, "agent_txt", "名称");
        if (name.codePointCount(0, name.length()) > 20) {
            throw new Refusal(Refusal.BAD_REQUEST, "名称不能超过20个字");
        }
        session.name = name;
        return ok(null);
    }

    private Reply clawCreate(Map<String, String> form) {
        ServerData.User user = user(form);
        ServerData.Template template = data.templates.get(form.getOrDefault("id", ""));
        if (template == null) {
            throw new Refusal(Refusal.NOT_FOUND, "模板不存在");
        }
        String name = form.getOrDefault("agent_name", "").trim();
        if (name.codePointCount(0, name.length()) > 20) {
            throw new Refusal(Refusal.BAD_REQUEST, "名称不能超过20个字");
        }
        ServerData.Session session = data.addSession(user.id, name.isEmpty() ? template.name : name, template.id);
        return ok(session.toJson());
    }

    private Reply clawDelete(Map<String, String> form) {
        ServerData.Session session = ownSession(form, "id");
        data.sessions.remove(session.id);
        data.stages.remove(session.cuid);
        data.tasks.values().removeIf(task -> task.uid.equals(session.cuid));
        hub.sessionDeleted(session.id);
        return ok(null);
    }

    private Reply clawReset(Map<String, String> form) {
        ServerData.Session session = ownSession(form, "id");
        session.log.clear();
        session.conversation = data.newToken("s-", 12);
        data.stages.remove(session.cuid);
        hub.sessionReset(session.id);
        return ok(null);
    }

    private Reply clawBind(Map<String, String> form) {
        ServerData.User user = user(form);
        String code = required(form, "code", "绑定码");
        String name = data.bindCodes.remove(code);
        if (name == null) {
            throw new Refusal(Refusal.NOT_FOUND, "绑定码无效或已使用");
        }
        ServerData.Session session = data.addSession(user.id, name, "");
        return ok(session.toJson());
    }

    private Reply clawTop(Map<String, String> form) {
        ServerData.Session session = ownSession(form, "id");
        session.top = flag(form.getOrDefault("top", ""), "top");
        return ok(null);
    }

    private Reply templates() {
        List<Object> list = new ArrayList<>();
        for (ServerData.Template template : data.templates.values()) {
            list.add(template.toJson());
        }
        return ok(list);
    }

    private Reply stages(Map<String, String> form) {
        String uid = required(form, "uid", "uid");
        if (data.sessionByCuid(uid) == null) {
            throw new Refusal(Refusal.NOT_FOUND, "智能体不存在");
        }
        List<Object> statuses = new ArrayList<>();
        for (ServerData.Stage stage : data.stagesOf(uid)) {
            statuses.add(stage.toJson());
        }
        return ok(ServerJson.object("uid", uid, "statuses", statuses, "count", statuses.size()));
    }

    /** A session's share link: keeps content and answers the public address that shows it. */
    private Reply share(String sessionId, Map<String, String> form) {
        ServerData.Session session = data.sessions.get(sessionId);
        if (session == null) {
            throw new Refusal(Refusal.NOT_FOUND, "智能体不存在");
        }
        String content = required(form, "content", "分享内容");
        String token = data.newToken("", 10);
        data.shares.put(token, content);
        return ok(ServerJson.object("success", true, "url", data.baseUrl + "s/" + token));
    }

    /** A session's upload URL: keeps the decoded file and answers where the agent sees it. */
    private Reply upload(String sessionId, Map<String, String> form) {
        ServerData.Session session = data.sessions.get(sessionId);
        if (session == null) {
            throw new Refusal(Refusal.NOT_FOUND, "智能体不存在");
        }
        String name = required(form, "name", "文件名");
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(form.getOrDefault("data", ""));
        } catch (IllegalArgumentException e) {
            throw new Refusal(Refusal.BAD_REQUEST, "文件内容无效");
        }
        if (bytes.length == 0) {
            throw new Refusal(Refusal.BAD_REQUEST, "文件内容为空");
        }
        String fileName = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        String mimeType = form.getOrDefault("mimeType", "application/octet-stream");
        session.uploads.add(bytes);
        return ok(ServerJson.object("ok", true, "size", bytes.length, "mimeType", mimeType, "path", "/agent/files/" + fileName));
    }

    // ---- app version ----

    private Reply version(Map<String, String> form) {
        long current;
        try {
            current = Long.parseLong(required(form, "version_code", "版本号"));
        } catch (NumberFormatException e) {
            throw new Refusal(Refusal.BAD_REQUEST, "版本号无效");
        }
        if (!"android".equals(form.getOrDefault("platform", "android"))) {
            return ok(null);
        }
        ServerData.Release release = data.release;
        if (release == null || release.versionCode <= current) {
            return new Reply(null, null, "已是最新版本");
        }
        return ok(ServerJson.object("versionCode", release.versionCode, "versionName", release.versionName,
                "releaseNotes", release.releaseNotes, "updateMode", release.updateMode,
                "downloadUrl", data.baseUrl + LocalServer.DOWNLOAD_PREFIX + release.versionCode + ".apk"));
    }

    // ---- timed tasks (the fields the app's add-task action sends) ----

    private ServerData.Task ownTask(Map<String, String> form) {
        ServerData.User user = user(form);
        ServerData.Task task;
        try {
            task = data.tasks.get(Long.parseLong(form.getOrDefault("id", "").trim()));
        } catch (NumberFormatException e) {
            task = null;
        }
        if (task == null || !task.userId.equals(user.id)) {
            throw new Refusal(Refusal.NOT_FOUND, "任务不存在");
        }
        return task;
    }

    /** The user's session whose agent uid is the field uid. */
    private ServerData.Session agentSession(Map<String, String> form) {
        ServerData.User user = user(form);
        ServerData.Session session = data.sessionByCuid(form.getOrDefault("uid", "").trim());
        if (session == null || !session.userId.equals(user.id)) {
            throw new Refusal(Refusal.NOT_FOUND, "智能体不存在");
        }
        return session;
    }

    private Reply taskList(Map<String, String> form) {
        ServerData.Session session = agentSession(form);
        List<Object> list = new ArrayList<>();
        for (ServerData.Task task : data.tasks.values()) {
            if (task.uid.equals(session.cuid)) {
                list.add(task.toJson());
            }
        }
        return ok(list);
    }

    private Reply taskAdd(Map<String, String> form) {
        ServerData.Session session = agentSession(form);
        String message = required(form, "message", "任务内容");
        String schedule = clock(required(form, "schedule", "执行时间"));
        boolean repeat = flag(form.getOrDefault("repeat", "0").trim(), "repeat");
        ServerData.Task task = data.addTask(session.userId, session.cuid);
        task.targetAgent = form.getOrDefault("target_agent", "").trim();
        task.message = message;
        task.schedule = schedule;
        task.repeat = repeat;
        return new Reply(task.toJson(), null, "添加成功");
    }

    private Reply taskDelete(Map<String, String> form) {
        ServerData.Task task = ownTask(form);
        data.tasks.remove(task.id);
        return ok(null);
    }

    /** "HH:mm" (a picked time; "HH:mm:ss" is accepted and cut to minutes). */
    private static String clock(String time) {
        String minutes = time.length() == 8 && time.charAt(5) == ':' ? time.substring(0, 5) : time;
        if (!CLOCK.matcher(minutes).matches()) {
            throw new Refusal(Refusal.BAD_REQUEST, "执行时间格式应为 HH:mm");
        }
        return minutes;
    }

    // ---- quick words ----

    private ServerData.QuickWord ownQuickWord(ServerData.User user, String idText) {
        ServerData.QuickWord word;
        try {
            word = data.quickWords.get(Long.parseLong(idText.trim()));
        } catch (NumberFormatException e) {
            word = null;
        }
        if (word == null || !word.userId.equals(user.id)) {
            throw new Refusal(Refusal.NOT_FOUND, "快捷语不存在");
        }
        return word;
    }

    private Reply quickList(Map<String, String> form) {
        ServerData.User user = user(form);
        List<Object> list = new ArrayList<>();
        for (ServerData.QuickWord word : data.quickWords.values()) {
            if (word.userId.equals(user.id)) {
                list.add(word.toJson());
            }
        }
        return ok(list);
    }

    private Reply quickSave(Map<String, String> form) {
        ServerData.User user = user(form);
        String content = required(form, "content", "快捷语");
        if (content.codePointCount(0, content.length()) > QUICK_WORD_MAX) {
            throw new Refusal(Refusal.BAD_REQUEST, "快捷语不能超过" + QUICK_WORD_MAX + "个字");
        }
        String id = form.getOrDefault("id", "");
        ServerData.QuickWord word;
        if (id.trim().isEmpty()) {
            word = data.addQuickWord(user.id, content);
        } else {
            word = ownQuickWord(user, id);
            word.content = content;
        }
        return new Reply(word.toJson(), null, "保存成功");
    }

    private Reply quickDelete(Map<String, String> form) {
        ServerData.User user = user(form);
        ServerData.QuickWord word = ownQuickWord(user, form.getOrDefault("id", ""));
        data.quickWords.remove(word.id);
        return ok(null);
    }

    // ---- feedback and the account ----

    private Reply feedbackList(Map<String, String> form) {
        ServerData.User user = user(form);
        int page = positive(form.getOrDefault("page", "1"), "page");
        int size = positive(form.getOrDefault("size", "20"), "size");
        List<ServerData.Feedback> mine = new ArrayList<>();
        for (ServerData.Feedback entry : data.feedback.values()) {
            if (entry.userId.equals(user.id)) {
                mine.add(0, entry);
            }
        }
        List<Object> list = new ArrayList<>();
        long from = (long) (page - 1) * size;
        for (long i = from; i < mine.size() && i < from + size; i++) {
            list.add(mine.get((int) i).toJson());
        }
        return ok(list);
    }

    private Reply feedbackSubmit(Map<String, String> form, long now) {
        ServerData.User user = user(form);
        String mobile = form.getOrDefault("mobile", "").trim();
        if (!PHONE.matcher(mobile).matches()) {
            throw new Refusal(Refusal.BAD_REQUEST, "请输入正确的联系方式");
        }
        String content = required(form, "content", "反馈内容");
        data.addFeedback(user.id, mobile, content, now / 1000L);
        return new Reply(null, null, "提交成功");
    }

    /** Deletes the account of user_id, confirmed by the SMS code sent to its phone (mobile, scode). */
    private Reply userDelete(Map<String, String> form, long now) {
        ServerData.User user = user(form);
        if (!user.phone.equals(form.getOrDefault("mobile", ""))) {
            throw new Refusal(Refusal.BAD_REQUEST, "手机号与账号不符");
        }
        useCode(user.phone, form, now);
        for (ServerData.Session session : data.sessionsOf(user.id)) {
            hub.sessionDeleted(session.id);
        }
        data.deleteUser(user.id);
        return new Reply(null, null, "账号已注销");
    }

    private static int positive(String text, String name) {
        try {
            int value = Integer.parseInt(text.trim());
            if (value > 0) {
                return value;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Refusal(Refusal.BAD_REQUEST, name + " 应为正整数");
    }

    private static boolean flag(String value, String name) {
        if (Arrays.asList("1", "true").contains(value)) {
            return true;
        }
        if (Arrays.asList("0", "false").contains(value)) {
            return false;
        }
        throw new Refusal(Refusal.BAD_REQUEST, name + " 应为 1 或 0");
    }
}
