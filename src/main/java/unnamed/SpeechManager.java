/*
 * Wraps one SpeechEngine for the process. instance() creates the shared manager on first use.
 * start needs a non-null engine, sends directives 2001 and 1000, reports a failure to the listener
 * as an ApiError, and keeps the listener as callback only on success.
 */
package unnamed;

import com.bytedance.speech.speechengine.SpeechEngine;

public final class SpeechManager {
    public SpeechEngine engine;
    public final LazyValue lazyHolder = Lazies.lazy(new ProviderLambda(24));
    public Callback callback;
    public final CallbackDispatcher handler = new CallbackDispatcher(1, this);
    public static volatile SpeechManager instance;
    public static final Lock lock = new Lock(11);

    /** The one manager of the process, made on first use (added by chat for ChatViewModel). */
    public static SpeechManager instance() {
        SpeechManager current = instance;
        if (current == null) {
            synchronized (SpeechManager.class) {
                current = instance;
                if (current == null) {
                    current = new SpeechManager();
                    instance = current;
                }
            }
        }
        return current;
    }

    public final void start(Callback listener) {
        SpeechEngine current = this.engine;
        if(current == null) {
            listener.apply(new ApiError(-1, "engine not initialized"));
            return;
        }

        Logger logger = LogProvider.logTag;
        logger.setTag("ByteDanceSpeechManager");
        logger.info("startSpeech");
        current = this.engine;
        // The result of directive 2001 is ignored; only directive 1000 decides success.
        if(current != null) {
            current.sendDirective(2001, "");
        }

        current = this.engine;
        Integer result;
        if(current != null) {
            result = current.sendDirective(1000, "");
        } else {
            result = null;
        }

        // A null result, from engine being read as null, or any nonzero code fails. The code is
        // forwarded, or -1 when null, so a return of 5 yields ApiError(5, ...).
        if(result == null || result.intValue() != 0) {
            String message = "startSpeech error :" + result;
            logger.setTag("ByteDanceSpeechManager");
            logger.info(message);
            int code = -1;
            if(result != null) {
                code = result.intValue();
            }

            listener.apply(new ApiError(code, "Failed to start speech engine"));
            return;
        }

        // Set only on success, replacing any earlier listener.
        this.callback = listener;
    }
}
