// Stands in for the ByteDance SpeechEngine SDK's engine interface
// (com.bytedance.speech.speechengine.SpeechEngine): one engine instance per speech service (ASR
// "asr" or TTS "bitts"), configured through options, driven by int directives, answering through
// one SpeechListener with int message types and a UTF-8 payload. The SDK itself (native recorder,
// player and the cloud service) is not available here; SpeechEngineGenerator hands out the local
// engine SpeechEngineImpl, whose comment says how it answers.
package com.bytedance.speech.speechengine;

import android.content.Context;

public interface SpeechEngine {

    /** Receives the engine's messages: type, payload bytes (UTF-8 text, never null) and its length. */
    interface SpeechListener {
        void onSpeechMessage(int type, byte[] data, int len);
    }

    /** Creates the native side of the engine; returns its handle (0 when it could not be made). */
    long createEngine();

    void setContext(Context context);

    void setOptionString(String key, String value);

    void setOptionInt(String key, int value);

    void setOptionBoolean(String key, boolean value);

    /** Applies the options; 0 on success, an error code otherwise. */
    int initEngine();

    /** The listener that gets every message of this engine; false before createEngine. */
    boolean setListener(SpeechListener listener);

    /** Sends one directive with its text parameter (JSON or ""); 0 when accepted, an error code otherwise. */
    int sendDirective(int directive, String data);
}
