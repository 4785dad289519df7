/*
 * Routes callbacks from several interfaces to `target`, whose expected type depends on which
 * interface fires and, for clicks and speech messages, on `kind`. `emit` forwards a value to a
 * listener held in a `MutableValue`. `removeListener` drops one entry from the shared
 * `ObserverRegistry` list while holding its lock. `onCommitContent` turns keyboard-committed
 * content into a clip for `ContentCommitter`. `onSpeechMessage` logs every speech-engine event and
 * turns recognition or TTS events into results for the manager's current callback. Each method
 * casts `target` without checking, so the creator must pair `kind` and `target` with the interface
 * this object is registered under.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;

import com.bytedance.speech.speechengine.SpeechEngine;
import com.hihonor.push.sdk.BaseExtensionService;
import com.hihonor.push.sdk.RemoteNotificationContent;

import java.util.ArrayList;
import java.util.Objects;

public final class CallbackDispatcher implements Emitter, SpeechEngine.SpeechListener, InputCommitListener, JVerifyUIClickCallback, BaseExtensionService.IExtensionCallback {
    /**
     * Chooses the branch in `onClicked` (4 versus anything else) and in `onSpeechMessage` (1
     * versus anything else). The other methods ignore it.
     */
    public final int kind;
    /**
     * Cast per method: `MutableValue`, `ComposableFunction`, `CommitTarget`, `Callback0` or
     * `ValueListener`, the `hihonor` helper, `SpeechManager` or `TtsManager`.
     */
    public final Object target;

    public CallbackDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The listener is read from the `MutableValue` on every call, so storing a new listener there
     * redirects later emits.
     */
    @Override // unnamed.Emitter
    public final void emit(Object obj) {
        ((ValueListener) ((MutableValue) this.target).getValue()).accept(obj);
    }

    /**
     * Only the first entry equal to `target` is removed, so duplicates after it stay: [a, b, a]
     * minus a becomes [b, a]. A fresh list is built and assigned, so the previous list object is
     * left untouched. If no entry matches, the field is replaced by an equal copy.
     */
    public final void removeListener() {
        ComposableFunction composableFunction = (ComposableFunction) this.target;
        synchronized (ObserverRegistry.lock) {
            ArrayList remaining = new ArrayList();
            boolean removed = false;
            for (Object o : ObserverRegistry.listeners) {
                if (!removed && Objects.equals(o, composableFunction)) {
                    removed = true;
                } else {
                    remaining.add(o);
                }
            }
            ObserverRegistry.listeners = remaining;
        }
    }

    @Override // unnamed.InputCommitListener
    public final boolean onCommitContent(WrapperHelper inputContentInfo, int i, Bundle bundle) {
        CommitTarget commitTarget = (CommitTarget) this.target;
        // Bit 0 of the flags asks for read permission, as in flags 1 or 3. When that bit is clear,
        // the bundle is passed on as given and may stay null.
        if ((i & 1) != 0) {
            try {
                ((InputContentInfo) ((WrapperHelper) inputContentInfo.delegate).delegate).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo contentInfo = (InputContentInfo) ((WrapperHelper) inputContentInfo.delegate).delegate;
            // Copying before `putParcelable` keeps the caller's bundle free of the added
            // content-info extra.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        }
        // `b1` and `b2` are the same wrapper. The description and URIs all come from the one
        // `InputContentInfo`.
        WrapperHelper b1 = (WrapperHelper) inputContentInfo.delegate;
        WrapperHelper b2 = (WrapperHelper) inputContentInfo.delegate;
        ClipDescription description = ((InputContentInfo) b1.delegate).getDescription();
        Uri contentUri = ((InputContentInfo) b2.delegate).getContentUri();
        ClipData.Item item = new ClipData.Item(contentUri);
        ClipData data = new ClipData(description, item);
        ClipBuilder clipBuilder;
        // API 31 and above use `ApiClipBuilder`, and older versions fill a `LegacyClipBuilder`'s
        // fields directly. Both get the same data and the value 2.
        if (Build.VERSION.SDK_INT >= 31) {
            clipBuilder = new ApiClipBuilder(data, 2);
        } else {
            LegacyClipBuilder legacy = new LegacyClipBuilder(0);
            clipBuilder = legacy;
            legacy.clipData = data;
            legacy.flags = 2;
        }
        clipBuilder.setLinkUri(((InputContentInfo) b2.delegate).getLinkUri());
        clipBuilder.setExtras(bundle);
        return ContentCommitter.commit(commitTarget, clipBuilder.build()) == null;
    }

    @Override // cn.jiguang.verifysdk.api.JVerifyUIClickCallback
    public final void onClicked(Context context, View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 4:
                ((Callback0) obj).get();
                return;
            default:
                ((ValueListener) obj).accept("0100-0000000");
                return;
        }
    }

    @Override // com.hihonor.push.sdk.BaseExtensionService.IExtensionCallback
    public final void onFinish(RemoteNotificationContent remoteNotificationContent) {
        // Hands the finished notification content, together with `target`, to the SDK's static
        // helper.
        com.hihonor.push.sdk.c.a((com.hihonor.push.sdk.c) this.target, remoteNotificationContent);
    }

    @Override // com.bytedance.speech.speechengine.SpeechEngine.SpeechListener
    public final void onSpeechMessage(int i, byte[] bArr, int i2) {
        int i3 = this.kind;
        String str = "";
        Object obj = this.target;
        switch (i3) {
            case 1:
                SpeechManager speechManager = (SpeechManager) obj;
                JsonCodec codec = (JsonCodec) speechManager.lazyHolder.getValue();
                String message = LogHelper.builderWithInt("Received speech event: type=", i, ", data=", new String(Objects.requireNonNull(bArr), CharsetHolder.charset), ", len=").append(i2).toString();
                Logger2 logger = Logging.logger;
                logger.setTag("ByteDanceSpeechManager");
                logger.log(message);
                // Event 1003 reports an `ApiError` and clears the callback, so later events for
                // that request reach no one.
                if (i != 1003) {
                    // Event 1201 delivers non-final text (false) and keeps the callback for
                    // further updates.
                    if (i != 1201) {
                        // Event 1204 delivers final text (true), then clears the callback.
                        if (i != 1204) {
                            // The payload is parsed as a float and defaults to 0.0 when
                            // unparsable: "0.85" gives 0.85, "abc" gives 0.0.
                            if (i == 1600) {
                                String s = new String(bArr, CharsetHolder.charset);
                                Float parseFloatOrNull = NumberParsing.parseFloatOrNull(s);
                                float floatValue = parseFloatOrNull != null ? parseFloatOrNull.floatValue() : 0.0f;
                                ValueListener callback = speechManager.callback;
                                if (callback != null) {
                                    callback.accept(new ConfidenceResult(floatValue));
                                }
                            }
                        } else {
                            String s2 = new String(bArr, CharsetHolder.charset);
                            SpeechResponse finalResponse = null;
                            try {
                                finalResponse = (SpeechResponse) codec.decode((Deserializer) SerializerLookup.serializer(codec.module, TypeReflection.typeOf(SpeechResponse.class)), s2);
                            } catch (Exception e) {
                                // an unparseable result is reported as empty text
                            }
                            // A missing payload or a null text also leaves `str` as the empty
                            // string.
                            if (finalResponse != null) {
                                ByteSpeechPayload payload = finalResponse.payload;
                                if (payload != null && payload.text != null) {
                                    str = payload.text;
                                }
                            }
                            ValueListener callback2 = speechManager.callback;
                            if (callback2 != null) {
                                callback2.accept(new TextResult(str, true));
                            }
                            // Clearing after the final result ends this recognition request.
                            speechManager.callback = null;
                        }
                    } else {
                        String s3 = new String(bArr, CharsetHolder.charset);
                        SpeechResponse partialResponse = null;
                        try {
                            partialResponse = (SpeechResponse) codec.decode((Deserializer) SerializerLookup.serializer(codec.module, TypeReflection.typeOf(SpeechResponse.class)), s3);
                        } catch (Exception e) {
                            // an unparseable result is reported as empty text
                        }
                        if (partialResponse != null) {
                            ByteSpeechPayload payload2 = partialResponse.payload;
                            if (payload2 != null && payload2.text != null) {
                                str = payload2.text;
                            }
                        }
                        ValueListener callback3 = speechManager.callback;
                        if (callback3 != null) {
                            callback3.accept(new TextResult(str, false));
                        }
                    }
                } else {
                    String s4 = new String(bArr, CharsetHolder.charset);
                    ValueListener callback4 = speechManager.callback;
                    if (callback4 != null) {
                        callback4.accept(new ApiError(i, "Speech recognition error: ".concat(s4)));
                    }
                    speechManager.callback = null;
                }
                return;
            default:
                // TTS branch: events 3019 and 3020 mark start and end, 1001 and 1002 take and
                // release audio focus, 1003 reports an error, and all other codes are only logged.
                TtsManager ttsManager = (TtsManager) obj;
                FocusRequestHolder focusRequestHolder = ttsManager.focusRequest;
                String message2 = LogHelper.builderWithInt("Received tts event: type=", i, ", data=", new String(Objects.requireNonNull(bArr), CharsetHolder.charset), ", len=").append(i2).toString();
                Logger2 logger2 = Logging.logger;
                logger2.setTag("ByteDanceTTSManager");
                logger2.log(message2);
                if (i != 3019) {
                    if (i != 3020) {
                        switch (i) {
                            // Requesting focus and abandoning it both use the same
                            // `AudioFocusRequest`, so the abandon matches the earlier request.
                            // `getClass()` throws if the holder yields null. Both steps are
                            // skipped when `audioManager` is null.
                            case 1001:
                                AudioManager audioManager = ttsManager.audioManager;
                                if (audioManager != null) {
                                    Object value = focusRequestHolder.getValue();
                                    value.getClass();
                                    audioManager.requestAudioFocus((AudioFocusRequest) value);
                                    return;
                                }
                                return;
                            case 1002:
                                AudioManager audioManager2 = ttsManager.audioManager;
                                if (audioManager2 != null) {
                                    Object value2 = focusRequestHolder.getValue();
                                    value2.getClass();
                                    audioManager2.abandonAudioFocusRequest((AudioFocusRequest) value2);
                                    return;
                                }
                                return;
                            case 1003:
                                String s5 = new String(bArr, CharsetHolder.charset);
                                SpeechCallback callback5 = ttsManager.callback;
                                if (callback5 != null) {
                                    callback5.accept(new ErrorResult(i, "Speech recognition error: ".concat(s5)));
                                }
                                // Clearing the callback after an error stops the later start and
                                // end events from reaching it.
                                ttsManager.callback = null;
                                return;
                            default:
                                return;
                        }
                    } else {
                        // On end, the callback gets "end", the engine receives directive 1001 with
                        // an empty payload, and the callback is cleared.
                        SpeechCallback callback6 = ttsManager.callback;
                        if (callback6 != null) {
                            callback6.accept(new StatusEvent("end"));
                        }
                        SpeechEngine speechEngine = ttsManager.engine;
                        if (speechEngine != null) {
                            speechEngine.sendDirective(1001, "");
                        }
                        ttsManager.callback = null;
                        return;
                    }
                } else {
                    // On start, the callback is kept so the later end or error can still reach it.
                    SpeechCallback callback7 = ttsManager.callback;
                    if (callback7 != null) {
                        callback7.accept(new StatusEvent("start"));
                        return;
                    }
                    return;
                }
        }
    }
}
