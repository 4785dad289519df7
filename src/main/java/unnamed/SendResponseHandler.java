/*
 * Handles a ResponseBody received for the given contact. A 200 code with a non-blank session id
 * makes the parsed contact current. For a user request, it also restores that contact's input
 * draft, resets and reloads the conversation and ends an active voice session. The agent is
 * reconnected if the user asked or the socket is not connected. Any other reply shows a setup
 * dialog or an error toast, or gives the requested contact to currentContact when toasts are off.
 * Non-user requests then restart the socket. Either way, the contact's list entry gets the reply's
 * last message.
 */
package unnamed;

import com.bytedance.speech.speechengine.SpeechEngine;
import com.gz91.ai.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SendResponseHandler implements lm1 {

    public final ChatViewModel viewModel;
    public final Contact message;
    /**
     * True for a user request. It controls the draft restore, reload, voice shutdown, socket
     * restart and reconnect choice.
     */
    public final boolean sentByUser;
    /**
     * When false, failures show nothing and currentContact.m receives the requested contact
     * instead.
     */
    public final boolean showErrorToast;

    public SendResponseHandler(ChatViewModel viewModel, Contact message, boolean sentByUser, boolean showErrorToast) {
        this.viewModel = viewModel;
        this.message = message;
        this.sentByUser = sentByUser;
        this.showErrorToast = showErrorToast;
    }

    @Override
    public final Object f(Object data) {
        ChatViewModel viewModel = this.viewModel;
        WebSocketManager wsManager = viewModel.socketManager;
        ResponseBody responseBody = (ResponseBody) data;
        int code = responseBody.code;
        String errorMessage = responseBody.message;
        Contact message = this.message;
        boolean sentByUser = this.sentByUser;
        String sessionId;
        if (code == 200) {
            ResultPayload result = (ResultPayload) responseBody.data;
            // A 200 reply without a payload, or whose session id is null or flagged by l05.s0, is
            // handled exactly like the non-200 branch below.
            if (result == null
                    || (sessionId = result.sessionId) == null
                    || l05.s0(sessionId)) {
                if (this.showErrorToast) {
                    // errorType 1 opens the agent setup dialog with the server message, or a
                    // built-in default when that is null. Other types show an error toast under
                    // the same fallback rule.
                    if (responseBody.errorType == 1) {
                        cz4 dialogState = viewModel.showAgentSetup;
                        Boolean b = Boolean.TRUE;
                        dialogState.getClass();
                        dialogState.n(null, b);
                        cz4 messageState = viewModel.agentSetupMessage;
                        String s = errorMessage == null ? "连接 Agent 失败，去配置？" : errorMessage;
                        messageState.getClass();
                        messageState.n(null, s);
                    } else {
                        String s = errorMessage == null ? "切换连接失败" : errorMessage;
                        yd toast = new yd();
                        toast.c = s;
                        toast.d = new vi3(R.layout.toast_error, 1);
                        of5.Z(toast);
                    }
                } else {
                    cz4 contactState = viewModel.currentContact;
                    contactState.m(message);
                }
                if (!sentByUser) {
                    wsManager.restart();
                }
            } else {
                cz4 voiceSession = viewModel.voiceSession;
                // The current contact becomes the one MathUtil builds from the reply and the
                // requested contact.
                Contact parseResponse = MathUtil.toContact(responseBody, message);
                cz4 contactState = viewModel.currentContact;
                contactState.getClass();
                contactState.n(null, parseResponse);
                if (sentByUser) {
                    String extraVal = message.id;
                    if (extraVal != null && !l05.s0(extraVal)) {
                        boolean initialized = Prefs.initialized;
                        // Drafts are keyed as input_draft_ followed by the contact id. A missing
                        // or null draft becomes an empty string, so the input is cleared.
                        String KEY_EXTRA = "input_draft_".concat(extraVal);
                        String input = Prefs.mmkv().decodeString(KEY_EXTRA, "");
                        if (input == null) {
                            input = "";
                        }
                        xa5 inputState = viewModel.inputState;
                        i85 current = inputState.f();
                        try {
                            // Replaces the whole text, from 0 to its length. The finally block
                            // calls e(false) even if this throws.
                            current.c(0, current.c.length(), input);
                            r02.K(current);
                            inputState.b(current);
                        } finally {
                            inputState.e(false);
                        }
                    }
                    // History is loaded only after the session is reset and the old messages are
                    // cleared.
                    viewModel.resetSession();
                    viewModel.clearMessages();
                    viewModel.loadHistory(true);
                    // With a voice session, it sends directive 1001 with an empty string to the
                    // engine if one exists. It then drops the TTS callback and passes null to
                    // voiceSession.m.
                    if (voiceSession.getValue() != null) {
                        TtsManager instance = TtsManager.instance();
                        SpeechEngine speechEngine = instance.engine;
                        if (speechEngine != null) {
                            speechEngine.sendDirective(1001, "");
                        }
                        instance.callback = null;
                        voiceSession.m(null);
                    }
                }
                // A user request always reconnects; otherwise the agent reconnects only when the
                // socket state is not ConnectionState.connected.
                if (sentByUser || !q42.o(wsManager.state.getValue(), ConnectionState.connected)) {
                    ChatViewModel.connectAgent(viewModel, false, sentByUser, 1);
                }
            }
        } else {
            if (this.showErrorToast) {
                if (responseBody.errorType == 1) {
                    cz4 dialogState = viewModel.showAgentSetup;
                    Boolean b = Boolean.TRUE;
                    dialogState.getClass();
                    dialogState.n(null, b);
                    cz4 messageState = viewModel.agentSetupMessage;
                    String s = errorMessage == null ? "连接 Agent 失败，去配置？" : errorMessage;
                    messageState.getClass();
                    messageState.n(null, s);
                } else {
                    String s = errorMessage == null ? "切换连接失败" : errorMessage;
                    yd toast = new yd();
                    toast.c = s;
                    toast.d = new vi3(R.layout.toast_error, 1);
                    of5.Z(toast);
                }
            } else {
                cz4 contactState = viewModel.currentContact;
                contactState.m(message);
            }
            if (!sentByUser) {
                wsManager.restart();
            }
        }
        cz4 contactsState = viewModel.contactsState;
        // Finds the first entry whose id matches the requested contact by q42.o, leaving i at -1
        // if none does. Example: ids [a, b, c] with message id b give i = 1.
        Iterator iterator = ((List) contactsState.getValue()).iterator();
        int i = 0;
        while (true) {
            if (!iterator.hasNext()) {
                i = -1;
                break;
            }
            Contact agent = (Contact) iterator.next();
            if (q42.o(agent.id, message.id)) {
                break;
            }
            i++;
        }
        if (i != -1) {
            // Copies the matched entry with responseBody.lastMessage. The change goes into the
            // ArrayList from ic0.T0, which is then stored back in contactsState.
            Contact newContact = Contact.copy(
                    (Contact) ((List) contactsState.getValue()).get(i),
                    null, responseBody.lastMessage,
                    null, null, null, null, null, null, 1019);
            ArrayList list = ic0.T0((Collection) contactsState.getValue());
            list.set(i, newContact);
            contactsState.n(null, list);
        }
        return ul5.a;
    }
}
