// Stands in for the app's backend storage (a local test server, not the real one): users keyed by
// phone, SMS codes, one-tap tokens, agent sessions ("claw" contacts) with their chat logs and
// processing stages, timed tasks, quick words, feedback, shared texts, uploads and the published
// app version, all kept in memory for the life of the server. Every method locks the instance.
package com.gz91.ai.server;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonObject;

final class ServerData {
    /** The server's clock zone: times it sends carry this offset. */
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final DateTimeFormatter ISO_SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
    static final DateTimeFormatter ISO_MILLIS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
    /** How long a sent SMS code stays valid, and how soon another may be sent to the same phone. */
    static final long CODE_LIFETIME_MS = 5 * 60_000L;
    static final long CODE_INTERVAL_MS = 60_000L;
    /** Wrong guesses after which a code is void. */
    static final int CODE_MAX_ATTEMPTS = 5;

    static final class User {
        final String id;
        final String phone;
        final String password;
        String devinfo = "";

        User(String id, String phone, String password) {
            this.id = id;
            this.phone = phone;
            this.password = password;
        }

        JsonObject loginInfo() {
            return ServerJson.object("username", id, "password", password);
        }
    }

    static final class SmsCode {
        final String code;
        final long sentAt;
        int attempts;

        SmsCode(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    /** One line of a session's chat: role "user" or "agent". */
    static final class Entry {
        final String messageId;
        final String role;
        final String content;
        final long time;

        Entry(String messageId, String role, String content, long time) {
            this.messageId = messageId;
            this.role = role;
            this.content = content;
            this.time = time;
        }
    }

    static final class Stage {
        final String messageId;
        final String status;
        final long time;

        Stage(String messageId, String status, long time) {
            this.messageId = messageId;
            this.status = status;
            this.time = time;
        }

        JsonObject toJson() {
            return ServerJson.object("messageId", messageId, "status", status,
                    "time", ISO_SECONDS.format(Instant.ofEpochMilli(time).atZone(ZONE)));
        }
    }

    static final class Template {
        final String id;
        final String name;
        final String description;

        Template(String id, String name, String description) {
            this.id = id;
            this.name = name;
            this.description = description;
        }

        JsonObject toJson() {
            return ServerJson.object("id", id, "name", name, "description", description);
        }
    }

    /** An agent session of a user (the app's Contact). */
    final class Session {
        final String id;
        final String userId;
        final String cuid;
        final String agent;
        String name;
        String tag = "";
        String targetAgent = "";
        boolean top;
        /** false: the agent is offline (status 0; chat messages get an error frame). */
        boolean online = true;
        /** false: the agent is not set up (switching is refused with errorType 1). */
        boolean ready = true;
        /** The backend conversation; a reset starts a new one. */
        String conversation;
        final List<Entry> log = new ArrayList<>();
        /** The texts of the chat requests received, in order. */
        final List<String> received = new ArrayList<>();
        /** Every frame text the app sent on this session's sockets, in order. */
        final List<String> frames = new ArrayList<>();
        final List<byte[]> uploads = new ArrayList<>();
        int connectedReports;

        Session(String id, String userId, String name, String agent) {
            this.id = id;
            this.userId = userId;
            this.cuid = "agent-" + id;
            this.name = name;
            this.agent = agent;
            this.conversation = newToken("s-", 12);
        }

        String lastMessage() {
            return log.isEmpty() ? "" : log.get(log.size() - 1).content;
        }

        String wss() {
            return "ws" + baseUrl.substring("http".length()) + "ws/chat/" + id;
        }

        String webdav() {
            return baseUrl + "api/claw/upload/" + id;
        }

        String shareUrl() {
            return baseUrl + "api/claw/share/" + id;
        }

        JsonObject toJson() {
            return ServerJson.object("id", id, "name", name, "last_message", lastMessage(), "wss", wss(),
                    "status", online ? 1 : 0, "cuid", cuid, "session_id", conversation, "webdav", webdav(),
                    "share_url", shareUrl(), "agent", agent, "tag", tag, "target_agent", targetAgent, "top", top);
        }
    }

    /** A timed task: at schedule ("HH:mm") message goes to the agent uid, every day when repeat. */
    static final class Task {
        final long id;
        final String userId;
        final String uid;
        String targetAgent = "";
        String message = "";
        String schedule = "";
        boolean repeat;

        Task(long id, String userId, String uid) {
            this.id = id;
            this.userId = userId;
            this.uid = uid;
        }

        JsonObject toJson() {
            return ServerJson.object("id", id, "uid", uid, "target_agent", targetAgent, "message", message,
                    "schedule", schedule, "repeat", repeat ? "1" : "0");
        }
    }

    /** A quick word of a user. */
    static final class QuickWord {
        final long id;
        final String userId;
        String content;

        QuickWord(long id, String userId, String content) {
            this.id = id;
            this.userId = userId;
            this.content = content;
        }

        JsonObject toJson() {
            return ServerJson.object("id", id, "content", content);
        }
    }

    /** A feedback entry: what the user wrote, the contact phone, the reply (set by a test), when (seconds). */
    static final class Feedback {
        final long id;
        final String userId;
        final String mobile;
        final String content;
        final long createTime;
        String reply = "";

        Feedback(long id, String userId, String mobile, String content, long createTime) {
            this.id = id;
            this.userId = userId;
            this.mobile = mobile;
            this.content = content;
            this.createTime = createTime;
        }

        JsonObject toJson() {
            return ServerJson.object("id", id, "content", content, "reply", reply, "create_time", createTime);
        }
    }

    /** A published app version: UpdateInfo fields and the package it serves. */
    static final class Release {
        final long versionCode;
        final String versionName;
        final String releaseNotes;
        final int updateMode;
        final byte[] apk;

        Release(long versionCode, String versionName, String releaseNotes, int updateMode, byte[] apk) {
            this.versionCode = versionCode;
            this.versionName = versionName;
            this.releaseNotes = releaseNotes;
            this.updateMode = updateMode;
            this.apk = apk;
        }
    }

    private final SecureRandom random = new SecureRandom();
    /** The server's own address, "http://127.0.0.1:<port>/". */
    final String baseUrl;
    final Map<String, User> usersByPhone = new HashMap<>();
    final Map<String, User> usersById = new HashMap<>();
    final Map<String, SmsCode> codes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    final Map<String, String> oneTapTokens = new HashMap<>();
    final Map<String, String> bindCodes = new HashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Map<String, List<Stage>> stages = new HashMap<>();
    final Map<Long, Task> tasks = new LinkedHashMap<>();
    final Map<Long, QuickWord> quickWords = new LinkedHashMap<>();
    final Map<Long, Feedback> feedback = new LinkedHashMap<>();
    final Map<String, String> shares = new HashMap<>();
    final Map<String, Template> templates = new LinkedHashMap<>();
    /** The last form each path got (signature fields removed). */
    final Map<String, Map<String, String>> lastForms = new HashMap<>();
    Release release;
    private int nextUser = 10001;
    private int nextSession = 1;
    private long nextTask = 1;
    private long nextQuickWord = 1;
    private long nextFeedback = 1;

    ServerData(String baseUrl) {
        this.baseUrl = baseUrl;
        addTemplate(new Template("t1", "小助手", "通用助手：问答、总结、写作"));
        addTemplate(new Template("t2", "写作助手", "文章、邮件、文案的起草与润色"));
        addTemplate(new Template("t3", "编程助手", "读代码、写代码、查错"));
    }

    private void addTemplate(Template template) {
        templates.put(template.id, template);
    }

    /** A random token: prefix and length lowercase letters and digits. */
    synchronized String newToken(String prefix, int length) {
        String alphabet = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder text = new StringBuilder(prefix);
        for (int i = 0; i < length; i++) {
            text.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return text.toString();
    }

    /** A random code of digits. */
    synchronized String newDigits(int length) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append((char) ('0' + random.nextInt(10)));
        }
        return text.toString();
    }

    /** The user with phone, made (with one agent session from the first template) when new. */
    synchronized User userFor(String phone) {
        User user = usersByPhone.get(phone);
        if (user == null) {
            user = new User(String.valueOf(nextUser++), phone, newToken("", 24));
            usersByPhone.put(phone, user);
            usersById.put(user.id, user);
            Template first = templates.values().iterator().next();
            addSession(user.id, first.name, first.id);
        }
        return user;
    }

    synchronized Session addSession(String userId, String name, String templateId) {
        Session session = new Session("c" + nextSession++, userId, name, "openclaw");
        session.tag = templateId;
        sessions.put(session.id, session);
        return session;
    }

    synchronized Task addTask(String userId, String uid) {
        Task task = new Task(nextTask++, userId, uid);
        tasks.put(task.id, task);
        return task;
    }

    synchronized QuickWord addQuickWord(String userId, String content) {
        QuickWord word = new QuickWord(nextQuickWord++, userId, content);
        quickWords.put(word.id, word);
        return word;
    }

    synchronized Feedback addFeedback(String userId, String mobile, String content, long createTime) {
        Feedback entry = new Feedback(nextFeedback++, userId, mobile, content, createTime);
        feedback.put(entry.id, entry);
        return entry;
    }

    /** Removes user id and everything of it (sessions, tasks, quick words, feedback). */
    synchronized void deleteUser(String id) {
        User user = usersById.remove(id);
        if (user == null) {
            return;
        }
        usersByPhone.remove(user.phone);
        sessions.values().removeIf(session -> session.userId.equals(id));
        tasks.values().removeIf(task -> task.userId.equals(id));
        quickWords.values().removeIf(word -> word.userId.equals(id));
        feedback.values().removeIf(entry -> entry.userId.equals(id));
    }

    /** The user's sessions, pinned ones first, otherwise in the order they were made. */
    synchronized List<Session> sessionsOf(String userId) {
        List<Session> pinned = new ArrayList<>();
        List<Session> rest = new ArrayList<>();
        for (Session session : sessions.values()) {
            if (session.userId.equals(userId)) {
                (session.top ? pinned : rest).add(session);
            }
        }
        pinned.addAll(rest);
        return pinned;
    }

    synchronized Session sessionByCuid(String cuid) {
        for (Session session : sessions.values()) {
            if (session.cuid.equals(cuid)) {
                return session;
            }
        }
        return null;
    }

    /** Adds a processing stage to the agent's record of message messageId (a new id starts a new record). */
    synchronized void stage(String cuid, String messageId, String status, long time) {
        List<Stage> list = stages.computeIfAbsent(cuid, k -> new ArrayList<>());
        if (!list.isEmpty() && !list.get(list.size() - 1).messageId.equals(messageId)) {
            list.clear();
        }
        list.add(new Stage(messageId, status, time));
    }

    synchronized List<Stage> stagesOf(String cuid) {
        List<Stage> list = stages.get(cuid);
        return list == null ? Collections.emptyList() : new ArrayList<>(list);
    }
}
