// Stands in for the app's chat backend on the WebSocket (a local test server, not the real one):
// one listener per connection to ws://<server>/ws/chat/<session id>. It greets with a "connected"
// frame, and its agent is a plain stand-in: for each chat request it streams back a reply built
// from the message it got ("收到：<message>", growing over a few "response" frames between a
// "thinking" status and the "done" status), as notes/api.md describes the frames.
package com.gz91.ai.server;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.serialization.json.JsonObject;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

final class ChatSocket extends WebSocketListener {
    /** Normal closure, and the code the app reads as "session reset: switch again and reconnect". */
    static final int CLOSE_NORMAL = 1000;
    static final int SESSION_RESET = 4001;
    /** Response frames per reply. */
    static final int REPLY_PARTS = 4;

    /** The open sockets of each session and the thread the stand-in agent replies on. */
    static final class Hub {
        final ServerData data;
        private final Map<String, Set<WebSocket>> open = new HashMap<>();
        private final ScheduledExecutorService agent = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "local-server-agent");
            thread.setDaemon(true);
            return thread;
        });
        /** Pause between the frames of a reply, in milliseconds. */
        volatile long frameDelayMillis = 40;

        Hub(ServerData data) {
            this.data = data;
        }

        synchronized void register(String sessionId, WebSocket socket) {
            open.computeIfAbsent(sessionId, k -> new LinkedHashSet<>()).add(socket);
        }

        synchronized void unregister(String sessionId, WebSocket socket) {
            Set<WebSocket> sockets = open.get(sessionId);
            if (sockets != null) {
                sockets.remove(socket);
                if (sockets.isEmpty()) {
                    open.remove(sessionId);
                }
            }
        }

        synchronized List<WebSocket> socketsOf(String sessionId) {
            Set<WebSocket> sockets = open.get(sessionId);
            return sockets == null ? new ArrayList<>() : new ArrayList<>(sockets);
        }

        synchronized int openCount(String sessionId) {
            Set<WebSocket> sockets = open.get(sessionId);
            return sockets == null ? 0 : sockets.size();
        }

        /** Tells the session's open sockets it was reset (error 4001). */
        void sessionReset(String sessionId) {
            String frame = ServerJson.object("type", "error", "code", SESSION_RESET, "message", "会话已重置").toString();
            for (WebSocket socket : socketsOf(sessionId)) {
                socket.send(frame);
            }
        }

        /** Closes the session's open sockets (the session is gone). */
        void sessionDeleted(String sessionId) {
            for (WebSocket socket : socketsOf(sessionId)) {
                socket.close(CLOSE_NORMAL, "session deleted");
            }
        }

        /** Closes every socket and stops the agent. */
        void shutdown() {
            List<WebSocket> all = new ArrayList<>();
            synchronized (this) {
                for (Set<WebSocket> sockets : open.values()) {
                    all.addAll(sockets);
                }
                open.clear();
            }
            for (WebSocket socket : all) {
                socket.close(1001, "server stopping");
            }
            agent.shutdownNow();
        }
    }

    private final Hub hub;
    private final String sessionId;
    private final AtomicInteger seq = new AtomicInteger();

    ChatSocket(Hub hub, String sessionId) {
        this.hub = hub;
        this.sessionId = sessionId;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        hub.register(sessionId, webSocket);
        String now = ServerData.ISO_MILLIS.format(Instant.ofEpochMilli(System.currentTimeMillis()).atZone(ServerData.ZONE));
        webSocket.send(ServerJson.object("type", "connected", "timestamp", now).toString());
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        ServerData data = hub.data;
        ServerData.Session session;
        synchronized (data) {
            session = data.sessions.get(sessionId);
            if (session != null) {
                session.frames.add(text);
            }
        }
        JsonObject frame = ServerJson.parseObject(text);
        if (frame == null) {
            return;
        }
        String type = ServerJson.text(frame, "type", "");
        if (type.equals("chat")) {
            chat(webSocket, session, frame);
        }
        // "ack" frames (and anything else) are only kept in the session's frame record.
    }

    private void chat(WebSocket webSocket, ServerData.Session session, JsonObject frame) {
        String id = ServerJson.text(frame, "id", "");
        if (session == null) {
            webSocket.send(ServerJson.object("type", "error", "code", 404, "id", id, "message", "会话不存在").toString());
            return;
        }
        String cuid = session.cuid;
        if (id.isEmpty()) {
            webSocket.send(ServerJson.object("type", "error", "code", 400, "cuid", cuid, "id", "", "message", "消息缺少 id").toString());
            return;
        }
        // The new text is the last "user" entry; earlier entries are context the stand-in ignores.
        String message = "";
        List<JsonObject> messages = ServerJson.objects(frame, "messages");
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (ServerJson.text(messages.get(i), "role", "").equals("user")) {
                message = ServerJson.text(messages.get(i), "content", "");
                break;
            }
        }
        List<String> files = new ArrayList<>();
        for (JsonObject attachment : ServerJson.objects(frame, "attachments")) {
            files.add(ServerJson.text(attachment, "fileName", ServerJson.text(attachment, "localPath", "")));
        }
        ServerData data = hub.data;
        long now = System.currentTimeMillis();
        boolean online;
        String name;
        synchronized (data) {
            session.received.add(message);
            session.log.add(new ServerData.Entry(id, "user", message, now));
            online = session.online;
            name = session.name;
        }
        if (!online) {
            webSocket.send(ServerJson.object("type", "error", "code", 500, "cuid", cuid, "id", id,
                    "message", "Agent " + name + " 不在线").toString());
            return;
        }
        StringBuilder reply = new StringBuilder("收到：").append(message);
        if (!files.isEmpty()) {
            reply.append("\n\n附件：").append(String.join("、", files));
        }
        stream(webSocket, session, id, reply.toString());
    }

    /** Sends the thinking status, the reply growing over REPLY_PARTS response frames, then done. */
    private void stream(WebSocket webSocket, ServerData.Session session, String id, String reply) {
        ServerData data = hub.data;
        String cuid = session.cuid;
        long delay = hub.frameDelayMillis;
        int[] points = reply.codePoints().toArray();
        int parts = Math.max(1, Math.min(REPLY_PARTS, points.length));
        hub.agent.execute(() -> {
            long time = System.currentTimeMillis();
            data.stage(cuid, id, "thinking", time);
            webSocket.send(ServerJson.object("type", "status", "cuid", cuid, "id", id, "status", "thinking",
                    "detail", "思考中", "time", time).toString());
        });
        for (int part = 1; part <= parts; part++) {
            int end = (int) ((long) points.length * part / parts);
            String text = new String(points, 0, end);
            hub.agent.schedule(() -> {
                webSocket.send(ServerJson.object("type", "response", "cuid", cuid, "id", id, "text", text,
                        "seq", seq.incrementAndGet()).toString());
            }, delay * part, TimeUnit.MILLISECONDS);
        }
        hub.agent.schedule(() -> {
            long time = System.currentTimeMillis();
            synchronized (data) {
                session.log.add(new ServerData.Entry(id, "agent", reply, time));
            }
            data.stage(cuid, id, "done", time);
            webSocket.send(ServerJson.object("type", "status", "cuid", cuid, "id", id, "status", "done").toString());
        }, delay * (parts + 1), TimeUnit.MILLISECONDS);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        hub.unregister(sessionId, webSocket);
        webSocket.close(CLOSE_NORMAL, null);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        hub.unregister(sessionId, webSocket);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        hub.unregister(sessionId, webSocket);
    }
}
