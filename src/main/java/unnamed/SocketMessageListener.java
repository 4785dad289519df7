/*
 * Handles WebSocket callbacks for a WebSocketManager, logging each event. The manager's connection
 * state changes on close, on failure and on the server's connected message. Incoming text is
 * decoded as a JSON ServerMessage and dispatched by its type: errors and responses go to the
 * manager's listener, status updates go to its sender, and a connected message also stores a clock
 * offset. retryCount is shared with the manager: each failure below maxRetries raises it and
 * launches a reconnect in the given scope, and a successful open resets it to 0.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.util.Date;
import java.util.Locale;

public final class SocketMessageListener extends UtilityHelpers {

    public final WebSocketManager manager;
    public final TaskScope scope;

    @Override
    public final void onClosed(WebSocketHandle webSocketHandler, int i, String str) {
        String msg = "WebSocket连接关闭: code=" + i + ", reason=" + str;
        Logger logger = Logging.logger;
        logger.tag("WebSocketManager");
        logger.debug(msg);
        this.manager.updateState(ConnectionStateKind.CLOSED);
    }

    @Override
    public final void onFailure(WebSocketHandle webSocketHandler, Exception exception, WebSocketResponse webSocketResponse) {
        StringBuilder msg = new StringBuilder("WebSocket连接失败: Response code:");
        // The response may be null on failure, in which case its code and message are logged as
        // null.
        msg.append(webSocketResponse != null ? Integer.valueOf(webSocketResponse.code) : null);
        msg.append(" message:");
        msg.append(webSocketResponse != null ? webSocketResponse.message : null);
        msg.append(" ,Throwable:");
        msg.append(exception.getMessage());

        // Log the message
        Logger logger = Logging.logger;
        logger.tag("WebSocketManager");
        logger.error(exception, msg.toString());

        // Update the state
        String errorMessage = exception.getMessage();
        // A null exception message gives the error state a fixed fallback text.
        String errorMsg = (errorMessage != null) ? errorMessage : "连接错误";
        this.manager.updateState(new ConnectionError(errorMsg));

        // Attempt to reconnect
        WebSocketManager manager = this.manager;
        // Reconnects are capped: with maxRetries 3, the fourth failure in a row with no successful
        // open between them schedules nothing.
        if (manager.retryCount < manager.maxRetries) {
            manager.retryCount++;
            TaskScope scope = this.scope;
            CoroutineUtils.launchTask(scope, null, new ReconnectCoroutine(manager, scope, null, 23), 3);
        }
    }

    @Override
    public final void onMessage(WebSocketHandle webSocketHandler, String str) {
        String recvMsg = "收到WebSocket消息: ".concat(str);
        Logger logger = Logging.logger;
        logger.tag("WebSocketManager");
        logger.debug(recvMsg);

        TaskScope coroutineScope = this.scope;
        WebSocketManager manager = this.manager;
        manager.getClass();
        // Any decoding or handling exception in this block is logged and the message is dropped.
        try {
            ServerMessage serverMessage =
                    (ServerMessage)
                            UtilityHelpers.parser(new JsonFormat(16))
                                    .decode(ServerMessage.Companion.serializer(), str);
            String type = serverMessage.type;
            String timestamp = serverMessage.timestamp;
            String reqId = serverMessage.requestId;
            String chunk = serverMessage.content;
            // A null type skips the switch and is logged as unhandled, as is any type not listed.
            if (type != null)
                switch (type) {
                    case "error":
                        Integer num = serverMessage.code;
                        // Code 4001 launches a connection reset in the scope instead of reporting
                        // to the listener; every other error, including one without a code, takes
                        // the listener path.
                        if (num == null || num.intValue() != 4001) {
                            if (chunk == null) chunk = "";
                            if (reqId == null) reqId = "";
                            String errorMsg = serverMessage.errorMessage;
                            if (errorMsg == null) errorMsg = "请求错误";

                            // The listener is told only when the message has non-empty content,
                            // and it receives the error text with both flags set to TRUE.
                            if (chunk.length() > 0) {
                                Message message = new Message("text", errorMsg, 4);
                                PipelineFunction listener = manager.listener;
                                if (listener != null) {
                                    listener.onMessage(
                                            reqId,
                                            chunk,
                                            message,
                                            Boolean.TRUE,
                                            Boolean.TRUE);
                                }
                            }
                            return;
                        }
                        CoroutineUtils.launchTask(
                                coroutineScope, null, new ConnectionResetCoroutine(manager, null, 1), 3);
                        return;
                    case "response":
                        if (chunk == null) chunk = "";
                        if (reqId == null) reqId = "";

                        String content = serverMessage.text;
                        if (content == null) content = "";
                        // A response reaches the listener only when both content and text are
                        // non-empty, with the last flag FALSE unlike the error path.
                        if (chunk.length() > 0 && content.length() > 0) {
                            String responseMsg = "消息接收完成: ".concat(content);
                            logger.tag("WebSocketManager");
                            logger.debug(responseMsg);

                            Message message = new Message("markdown", content, 4);
                            PipelineFunction listener = manager.listener;
                            if (listener != null) {
                                listener.onMessage(reqId, chunk, message, Boolean.TRUE, Boolean.FALSE);
                            }
                        }
                        // The ack for the message's seq is sent even when nothing was passed to
                        // the listener.
                        manager.sendAck(serverMessage.seq);
                        return;
                    // Done and chunk messages are accepted without action, so they are not logged
                    // as unhandled.
                    case "done":
                        return;
                    case "chunk":
                        return;
                    case "status":
                        if (chunk == null) chunk = "";
                        if (reqId == null) reqId = "";

                        String status = serverMessage.status;
                        // A missing status counts as done, which gives the sender a null status
                        // text.
                        if (status == null) status = "done";

                        if (status.equals("done")) {
                            MessageSender sender = manager.sender;
                            if (sender != null) {
                                sender.onStatus(reqId, chunk, null);
                            }
                        } else {
                            // 格式化时间
                            String simpleFmt = "HH:mm:ss";
                            long timestampMs = serverMessage.timestampMillis;
                            // Uses the default locale and, as SimpleDateFormat does, the default
                            // time zone, so a millisecond timestamp prints as local time such as
                            // 14:03:07 before the detail.
                            DateFormat format = new SimpleDateFormat(simpleFmt, Locale.getDefault());
                            String timeString = "";
                            try {
                                timeString = format.format(new Date(timestampMs));
                            } catch (Exception e) {
                                // ignore
                            }

                            String statusText = timeString + " " + serverMessage.detail;

                            MessageSender sender = manager.sender;
                            if (sender != null) {
                                sender.onStatus(reqId, chunk, statusText);
                            }
                        }
                        return;
                    case "connected":
                        if (timestamp != null) {
                            // 同步服务器时间
                            SourceInfo serverTimeManager = SourceInfo.Companion.getInstance();
                            // An empty timestamp leaves the stored offset unchanged.
                            if (timestamp != null && timestamp.length() != 0) {
                                try {
                                    long timestampMillis =
                                            OffsetDateTime.parse(timestamp)
                                                    .toInstant()
                                                    .toEpochMilli();
                                    long currentTimeMillis = System.currentTimeMillis();
                                    // The offset is local time minus server time, so a local clock
                                    // 2000ms ahead stores 2000.
                                    serverTimeManager.timeOffset =
                                            currentTimeMillis - timestampMillis;
                                } catch (Exception e) {
                                    String timeSyncError =
                                            FormatUtils.concat(
                                                    "syncTimeByISO error: ", e.getMessage());
                                    Logger logger2 = Logging.logger;
                                    logger2.tag("ServerTimeManager");
                                    logger2.warn(timeSyncError);
                                }
                            }
                        }
                        logger.tag("WebSocketManager");
                        logger.debug("WebSocket连接成功");
                        manager.updateState(ConnectedState.INSTANCE);
                        return;
                }

            String unknownMsg = "收到未处理的消息类型: " + serverMessage.type;
            logger.tag("WebSocketManager");
            logger.debug(unknownMsg);
        } catch (Exception e) {
            Logger logger2 = Logging.logger;
            logger2.tag("WebSocketManager");
            logger2.error(e, "解析WebSocket消息失败");
        }
    }

    @Override
    public final void onOpen(WebSocketHandle webSocketHandler, WebSocketResponse response) {
        String openMsg = MapUtils.withPrefix(response.code, "WebSocket连接成功: ");
        Logger logger = Logging.logger;
        logger.tag("WebSocketManager");
        logger.debug(openMsg);
        // A successful open restores the full retry budget for later failures.
        this.manager.retryCount = 0;
    }

    public SocketMessageListener(WebSocketManager webSocketManager, TaskScope coroutineScope) {
        super(0);
        this.manager = webSocketManager;
        this.scope = coroutineScope;
    }
}
