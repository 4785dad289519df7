/*
 * A coroutine body for one chat message, in two variants. Variant 0 toggles speech playback: it
 * stops whatever is active, and if this message was the active one it clears draftState and ends.
 * Otherwise it sends the speech engine a fixed directive sequence, reports the first failure to a
 * callback, and installs that callback only after every checked step returned 0. Variant 1 passes
 * the message text to the view model's textHandler and returns its result. m makes a fresh copy
 * through q and runs s on it.
 */
package unnamed;

import com.bytedance.speech.speechengine.SpeechEngine;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SpeechStartCoroutine extends n35 implements pm1 {
    public final int variant;
    public final ChatViewModel viewModel;
    /**
     * The message acted on: its id is compared with draftState, and its text is spoken or handed
     * on.
     */
    public final ChatMessage params;

    public SpeechStartCoroutine(ChatViewModel chatViewModel, ChatMessage chatMessage, il0 continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.viewModel = chatViewModel;
        this.params = chatMessage;
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((SpeechStartCoroutine) q((il0) obj2, (xm0) obj)).s(ul5.a);
                return ul5.a;
            default:
                return ((SpeechStartCoroutine) q((il0) obj2, (xm0) obj)).s(ul5.a);
        }
    }

    @Override
    public final il0 q(il0 continuation, Object obj) {
        switch (this.variant) {
            case 0:
                // Copies keep the view model, message and variant, and only the continuation
                // changes.
                return new SpeechStartCoroutine(this.viewModel, this.params, continuation, 0);
            default:
                return new SpeechStartCoroutine(this.viewModel, this.params, continuation, 1);
        }
    }

    @Override
    public final Object s(Object obj) {
        switch (this.variant) {
            case 0:
                q32.D(obj);
                // Computed before anything is stopped, so a second request for the active message
                // only ends playback.
                boolean sameMessage = q42.o(this.viewModel.draftState.getValue(), this.params.id);
                cz4 valueHolder = this.viewModel.draftState;
                Object currentValue = valueHolder.getValue();
                w35 managerHolder = ByteDanceTtsManager.holder;
                // While any message is active, directive 1001 goes to the engine if there is one,
                // and the manager's callback is cleared before a new request starts.
                if (currentValue != null) {
                    ByteDanceTtsManager stopManager = managerHolder.o();
                    SpeechEngine speechEngine = stopManager.engine;
                    if (speechEngine != null) {
                        speechEngine.sendDirective(1001, "");
                    }
                    stopManager.callback = null;
                }
                if (sameMessage) {
                    valueHolder.m(null);
                    return ul5.a;
                }
                String str = this.params.content.text;
                ByteDanceTtsManager manager = managerHolder.o();
                // Every failure path below sends this callback an ErrorResult. On full success it
                // becomes the manager's callback instead.
                CallbackFunction callback = new CallbackFunction(11, this.viewModel, this.params);
                str.getClass();
                SpeechEngine speechEngine2 = manager.engine;
                // Without an engine nothing is sent, and the callback gets ErrorResult(-1, "engine
                // not initialized").
                if (speechEngine2 == null) {
                    callback.f(new ErrorResult(-1, "engine not initialized"));
                    return ul5.a;
                }
                speechEngine2.sendDirective(2001, "");
                SpeechEngine speechEngine3 = manager.engine;
                Integer result;
                // Each step re-reads manager.engine, and a missing engine gives a null result that
                // is reported with code -1.
                if (speechEngine3 != null) {
                    result = Integer.valueOf(speechEngine3.sendDirective(1000, "{\"req_params\":{\"speaker\":\"zh_female_vv_uranus_bigtts\",\"audio_params\":{\"emotion\":\"excited\",\"loudness_rate\":50}}}"));
                } else {
                    result = null;
                }
                // Any result other than 0 stops the sequence. For example, 5 from this step yields
                // ErrorResult(5, "Failed to start tts engine"), and the later directives are not
                // sent.
                if (result == null || result.intValue() != 0) {
                    int intValue = result != null ? result.intValue() : -1;
                    String str2 = "startTTS error DIRECTIVE_START_ENGINE:" + result;
                    yd5.a.e("ByteDanceTTSManager");
                    yd5.a.c(str2);
                    callback.f(new ErrorResult(intValue, "Failed to start tts engine"));
                    return ul5.a;
                }
                SpeechEngine speechEngine4 = manager.engine;
                if (speechEngine4 != null) {
                    result = Integer.valueOf(speechEngine4.sendDirective(3002, ""));
                } else {
                    result = null;
                }
                if (result == null || result.intValue() != 0) {
                    int sessionCode;
                    if (result != null) {
                        sessionCode = result.intValue();
                    } else {
                        sessionCode = -1;
                    }
                    String str3 = "startTTS error DIRECTIVE_EVENT_START_SESSION:" + result;
                    yd5.a.e("ByteDanceTTSManager");
                    yd5.a.c(str3);
                    callback.f(new ErrorResult(sessionCode, "Failed to start session engine"));
                    return ul5.a;
                }
                // The additions object sets disable_markdown_filter and enable_latex_tn to true.
                // It is rendered to text first, and that text is then wrapped by d72.a under
                // req_params, just as the message text is.
                Map additions = new LinkedHashMap();
                Boolean valueOf = Boolean.valueOf(true);
                rz1 json = d72.a;
                additions.put("disable_markdown_filter", new j72(valueOf, false));
                additions.put("enable_latex_tn", new j72(valueOf, false));
                String jsonElement = new p72(additions).toString();
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                t72 textValue = d72.a(str);
                textValue.getClass();
                linkedHashMap2.put("text", textValue);
                t72 additionsValue = d72.a(jsonElement);
                additionsValue.getClass();
                linkedHashMap2.put("additions", additionsValue);
                linkedHashMap.put("req_params", new p72(linkedHashMap2));
                String jsonElement2 = new p72(linkedHashMap).toString();
                SpeechEngine speechEngine5 = manager.engine;
                if (speechEngine5 != null) {
                    // Directive 3005, logged as DIRECTIVE_EVENT_TASK_REQUEST, carries the
                    // req_params payload built above.
                    result = Integer.valueOf(speechEngine5.sendDirective(3005, jsonElement2));
                } else {
                    result = null;
                }
                if (result == null || result.intValue() != 0) {
                    int requestCode;
                    if (result != null) {
                        requestCode = result.intValue();
                    } else {
                        requestCode = -1;
                    }
                    String str4 = "startTTS error DIRECTIVE_EVENT_TASK_REQUEST:" + result;
                    yd5.a.e("ByteDanceTTSManager");
                    yd5.a.c(str4);
                    callback.f(new ErrorResult(requestCode, "Failed to send text to tts engine"));
                    return ul5.a;
                }
                SpeechEngine speechEngine6 = manager.engine;
                if (speechEngine6 != null) {
                    // Directive 3004, logged as DIRECTIVE_EVENT_FINISH_SESSION, is the last
                    // checked step before the callback is installed.
                    result = Integer.valueOf(speechEngine6.sendDirective(3004, ""));
                } else {
                    result = null;
                }
                if (result == null || result.intValue() != 0) {
                    int finishCode;
                    if (result != null) {
                        finishCode = result.intValue();
                    } else {
                        finishCode = -1;
                    }
                    String str5 = "startTTS error DIRECTIVE_EVENT_FINISH_SESSION:" + result;
                    yd5.a.e("ByteDanceTTSManager");
                    yd5.a.c(str5);
                    callback.f(new ErrorResult(finishCode, "Failed to finish send text to tts engine"));
                    return ul5.a;
                }
                // Reached only after all four checked directives returned 0.
                manager.callback = callback;
                return ul5.a;
            default:
                q32.D(obj);
                return this.viewModel.textHandler.a(this.params.content.text);
        }
    }
}
