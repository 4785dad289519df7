// Stands in for the ByteDance SpeechEngine SDK's factory (com.bytedance.speech.speechengine.
// SpeechEngineGenerator): PrepareEnvironment loads the SDK's native environment once per process,
// getInstance makes a new engine. Here the engines are the local SpeechEngineImpl (see there).
package com.bytedance.speech.speechengine;

import android.app.Application;
import android.content.Context;

public final class SpeechEngineGenerator {
    private static volatile boolean prepared;

    private SpeechEngineGenerator() {
    }

    /** Prepares the process for engines; true once prepared (a null application refuses). */
    public static boolean PrepareEnvironment(Context context, Application application) {
        if (context == null || application == null) {
            return false;
        }
        prepared = true;
        return true;
    }

    /** A new, not yet created engine. */
    public static SpeechEngine getInstance() {
        return new SpeechEngineImpl(prepared);
    }
}
