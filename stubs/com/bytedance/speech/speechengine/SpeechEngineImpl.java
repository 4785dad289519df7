// Stands in for the ByteDance SpeechEngine SDK's engine (what SpeechEngineGenerator.getInstance
// returns). The SDK records from the microphone, talks to the ByteDance cloud (asr_address /
// tts_address) and plays synthesised audio; none of that exists on this machine. This engine keeps
// the SDK's contract with the code that drives it: the options, the directives and their results,
// and the listener messages in the order the SDK sends them, delivered on the engine's own worker
// thread as the SDK does.
//
// What it answers (directive -> result, then messages):
//  - any directive before a successful initEngine: -1 (ERR_NOT_INITIALIZED here).
//  - 2001 SYNC_STOP_ENGINE: stops a running engine; its 1002 ENGINE_STOP is delivered before the
//    call returns. 0.
//  - 1001 STOP_ENGINE: stops a running engine (a pending playback is dropped); 1002 ENGINE_STOP. 0.
//  - ASR engine ("asr"):
//    1000 START_ENGINE: 0 and 1001 ENGINE_START; -2 if already running. Without the RECORD_AUDIO
//    permission the recorder cannot open: 0.1 s later 1003 ENGINE_ERROR {"err_code":-3,...} then
//    1002 ENGINE_STOP.
//    While it runs, the stand-in microphone and recogniser hear what the setting speech.heard says
//    (a system property; unset or empty: silence): its text is "spoken" at about 6 characters a
//    second, each step sent as 1201 PARTIAL_RESULT {"result":{"text":<heard so far>}}.
//    1100 FINISH_TALKING: 1204 FINAL_RESULT {"result":{"text":<all of it>}} ("" for silence) then
//    1002 ENGINE_STOP. No volume levels (1600) are sent. -4 if not running.
//  - TTS engine ("bitts"):
//    1000 START_ENGINE: 0 and 1001 ENGINE_START; -2 if already running.
//    3002 START_SESSION (-4 if not running), 3005 TASK_REQUEST {"req_params":{"text":...}} (-5
//    without a session, -6 for a payload without text), 3004 FINISH_SESSION (-5 without a
//    session): the texts of the session are "spoken": 0.1 s later (synthesis) 3019 playback start,
//    then, after the time the text takes at about 12 characters a second (0.3 s to 10 s; no sound
//    comes out, there is no audio device), 3020 playback finish. A stop before then drops them.
// Error codes are this stand-in's own (negative); the payload of every message is UTF-8 text.
package com.bytedance.speech.speechengine;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class SpeechEngineImpl implements SpeechEngine {
    // Directives.
    static final int DIRECTIVE_START_ENGINE = 1000;
    static final int DIRECTIVE_STOP_ENGINE = 1001;
    static final int DIRECTIVE_FINISH_TALKING = 1100;
    static final int DIRECTIVE_SYNC_STOP_ENGINE = 2001;
    static final int DIRECTIVE_EVENT_START_SESSION = 3002;
    static final int DIRECTIVE_EVENT_FINISH_SESSION = 3004;
    static final int DIRECTIVE_EVENT_TASK_REQUEST = 3005;
    // Messages.
    static final int MESSAGE_TYPE_ENGINE_START = 1001;
    static final int MESSAGE_TYPE_ENGINE_STOP = 1002;
    static final int MESSAGE_TYPE_ENGINE_ERROR = 1003;
    static final int MESSAGE_TYPE_PARTIAL_RESULT = 1201;
    static final int MESSAGE_TYPE_FINAL_RESULT = 1204;
    static final int MESSAGE_TYPE_PLAYER_START_PLAY_AUDIO = 3019;
    static final int MESSAGE_TYPE_PLAYER_FINISH_PLAY_AUDIO = 3020;
    // This stand-in's results.
    static final int OK = 0;
    static final int ERR_NOT_INITIALIZED = -1;
    static final int ERR_ALREADY_STARTED = -2;
    static final int ERR_RECORDER = -3;
    static final int ERR_NOT_STARTED = -4;
    static final int ERR_NO_SESSION = -5;
    static final int ERR_BAD_PARAMS = -6;
    static final int ERR_UNKNOWN_DIRECTIVE = -7;
    static final int ERR_INVALID_OPTIONS = -8;

    private static final String TAG = "SpeechEngine";
    /** Time between a directive and the messages that in the SDK come from the recorder or the cloud. */
    private static final long LATENCY_MILLIS = 100L;
    /** The setting that says what the stand-in microphone hears. */
    static final String HEARD_PROPERTY = "speech.heard";
    /** Time the speaker takes for one character of what is heard. */
    private static final long CHARACTER_MILLIS = 160L;

    private final boolean environmentPrepared;
    private final Map<String, Object> options = new HashMap<>();
    private final Object lock = new Object();
    private volatile SpeechListener listener;
    private Context context;
    private boolean created;
    private boolean initialized;
    private String engineName = "";
    private ScheduledExecutorService worker;
    private Thread workerThread;
    private boolean running;
    private boolean sessionOpen;
    private final StringBuilder sessionText = new StringBuilder();
    private ScheduledFuture<?> pendingFinish;
    /** What this run of the recogniser hears (empty for silence). */
    private String heard = "";
    /** Tells a scheduled message of an earlier run or session from the current one. */
    private int generation;

    SpeechEngineImpl(boolean environmentPrepared) {
        this.environmentPrepared = environmentPrepared;
    }

    @Override
    public long createEngine() {
        synchronized (lock) {
            if (!created) {
                created = true;
                worker = Executors.newSingleThreadScheduledExecutor(runnable -> {
                    Thread thread = new Thread(runnable, "SpeechEngine-" + System.identityHashCode(this));
                    thread.setDaemon(true);
                    workerThread = thread;
                    return thread;
                });
            }
            return System.identityHashCode(this) & 0xffffffffL | 1L;
        }
    }

    @Override
    public void setContext(Context context) {
        synchronized (lock) {
            this.context = context;
        }
    }

    @Override
    public void setOptionString(String key, String value) {
        synchronized (lock) {
            options.put(key, value);
        }
    }

    @Override
    public void setOptionInt(String key, int value) {
        synchronized (lock) {
            options.put(key, value);
        }
    }

    @Override
    public void setOptionBoolean(String key, boolean value) {
        synchronized (lock) {
            options.put(key, value);
        }
    }

    @Override
    public int initEngine() {
        synchronized (lock) {
            if (!environmentPrepared || !created || context == null) {
                return ERR_NOT_INITIALIZED;
            }
            Object name = options.get("engine_name");
            if (!"asr".equals(name) && !"bitts".equals(name)) {
                Log.w(TAG, "initEngine: unsupported engine_name " + name);
                return ERR_INVALID_OPTIONS;
            }
            engineName = (String) name;
            initialized = true;
            return OK;
        }
    }

    @Override
    public boolean setListener(SpeechListener listener) {
        synchronized (lock) {
            if (!created) {
                return false;
            }
            this.listener = listener;
            return true;
        }
    }

    @Override
    public int sendDirective(int directive, String data) {
        Future<?> waitFor = null;
        int result;
        synchronized (lock) {
            if (!initialized) {
                return ERR_NOT_INITIALIZED;
            }
            switch (directive) {
                case DIRECTIVE_SYNC_STOP_ENGINE:
                    waitFor = stopLocked();
                    result = OK;
                    break;
                case DIRECTIVE_STOP_ENGINE:
                    stopLocked();
                    result = OK;
                    break;
                case DIRECTIVE_START_ENGINE:
                    result = startLocked();
                    break;
                case DIRECTIVE_FINISH_TALKING:
                    result = finishTalkingLocked();
                    break;
                case DIRECTIVE_EVENT_START_SESSION:
                    result = startSessionLocked();
                    break;
                case DIRECTIVE_EVENT_TASK_REQUEST:
                    result = taskRequestLocked(data);
                    break;
                case DIRECTIVE_EVENT_FINISH_SESSION:
                    result = finishSessionLocked();
                    break;
                default:
                    result = ERR_UNKNOWN_DIRECTIVE;
                    break;
            }
        }
        // A synchronous stop returns after its ENGINE_STOP was delivered (at once when called from
        // the engine's own thread, e.g. from inside the listener).
        if (waitFor != null && Thread.currentThread() != workerThread) {
            try {
                waitFor.get();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (ExecutionException e) {
                Log.w(TAG, "listener failed on stop", e.getCause());
            }
        }
        return result;
    }

    private boolean isAsr() {
        return "asr".equals(engineName);
    }

    private int startLocked() {
        if (running) {
            return ERR_ALREADY_STARTED;
        }
        generation++;
        running = true;
        sessionOpen = false;
        sessionText.setLength(0);
        post(MESSAGE_TYPE_ENGINE_START, "");
        heard = "";
        if (isAsr() && canRecord()) {
            heard = System.getProperty(HEARD_PROPERTY, "");
            int run = generation;
            int length = heard.codePointCount(0, heard.length());
            for (int i = 1; i <= length; i++) {
                String soFar = heard.substring(0, heard.offsetByCodePoints(0, i));
                worker.schedule(() -> {
                    synchronized (lock) {
                        if (run != generation || !running) {
                            return;
                        }
                    }
                    deliver(MESSAGE_TYPE_PARTIAL_RESULT, resultJson(soFar));
                }, LATENCY_MILLIS + i * CHARACTER_MILLIS, TimeUnit.MILLISECONDS);
            }
        }
        if (isAsr() && !canRecord()) {
            // The recorder fails while opening, after the start directive has returned.
            int run = ++generation;
            worker.schedule(() -> {
                synchronized (lock) {
                    if (run != generation || !running) {
                        return;
                    }
                    running = false;
                }
                deliver(MESSAGE_TYPE_ENGINE_ERROR, errorJson(ERR_RECORDER, "recorder start failed: RECORD_AUDIO not granted"));
                deliver(MESSAGE_TYPE_ENGINE_STOP, "");
            }, LATENCY_MILLIS, TimeUnit.MILLISECONDS);
        }
        return OK;
    }

    /** Stops a running engine; returns the delivery of its ENGINE_STOP (null when none was running). */
    private Future<?> stopLocked() {
        generation++;
        if (pendingFinish != null) {
            pendingFinish.cancel(false);
            pendingFinish = null;
        }
        sessionOpen = false;
        sessionText.setLength(0);
        if (!running) {
            return null;
        }
        running = false;
        return post(MESSAGE_TYPE_ENGINE_STOP, "");
    }

    private int finishTalkingLocked() {
        if (!running || !isAsr()) {
            return ERR_NOT_STARTED;
        }
        running = false;
        generation++;
        post(MESSAGE_TYPE_FINAL_RESULT, resultJson(heard));
        post(MESSAGE_TYPE_ENGINE_STOP, "");
        return OK;
    }

    private int startSessionLocked() {
        if (!running || isAsr()) {
            return ERR_NOT_STARTED;
        }
        sessionOpen = true;
        sessionText.setLength(0);
        return OK;
    }

    private int taskRequestLocked(String data) {
        if (!sessionOpen) {
            return ERR_NO_SESSION;
        }
        try {
            JSONObject params = new JSONObject(data == null ? "" : data).optJSONObject("req_params");
            if (params == null || !params.has("text")) {
                return ERR_BAD_PARAMS;
            }
            sessionText.append(params.optString("text", ""));
            return OK;
        } catch (JSONException e) {
            return ERR_BAD_PARAMS;
        }
    }

    private int finishSessionLocked() {
        if (!sessionOpen) {
            return ERR_NO_SESSION;
        }
        sessionOpen = false;
        int length = sessionText.codePointCount(0, sessionText.length());
        sessionText.setLength(0);
        long playMillis = Math.max(300L, Math.min(10_000L, length * 1000L / 12L));
        int session = ++generation;
        if (pendingFinish != null) {
            pendingFinish.cancel(false);
        }
        // Synthesis takes a moment before playback starts (the directive has returned by then).
        worker.schedule(() -> {
            synchronized (lock) {
                if (session != generation || !running) {
                    return;
                }
            }
            deliver(MESSAGE_TYPE_PLAYER_START_PLAY_AUDIO, "");
        }, LATENCY_MILLIS, TimeUnit.MILLISECONDS);
        pendingFinish = worker.schedule(() -> {
            synchronized (lock) {
                if (session != generation || !running) {
                    return;
                }
                pendingFinish = null;
            }
            deliver(MESSAGE_TYPE_PLAYER_FINISH_PLAY_AUDIO, "");
        }, LATENCY_MILLIS + playMillis, TimeUnit.MILLISECONDS);
        return OK;
    }

    private boolean canRecord() {
        Context current = context;
        return current != null
                && current.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    private static String resultJson(String text) {
        try {
            return new JSONObject().put("result", new JSONObject().put("text", text)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String errorJson(int code, String message) {
        try {
            return new JSONObject().put("err_code", code).put("err_msg", message).toString();
        } catch (JSONException e) {
            return "{\"err_code\":" + code + "}";
        }
    }

    private Future<?> post(int type, String payload) {
        return worker.submit(() -> deliver(type, payload));
    }

    private void deliver(int type, String payload) {
        SpeechListener current = listener;
        if (current != null) {
            byte[] data = payload.getBytes(StandardCharsets.UTF_8);
            current.onSpeechMessage(type, data, data.length);
        }
    }
}
