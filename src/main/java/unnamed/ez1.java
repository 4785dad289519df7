/*
 * Drives the agent-binding page through StateCell values that the page reads. bind trims the code
 * and sends it with the user id on the DECODERS executor. It then posts back to MAIN to set bound
 * and show the outcome, and confirmMessage ends the page only once bound is non-null. The copy
 * actions write to the clipboard and report through the same message dialog.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import com.gz91.ai.R;
import java.util.Map;

/**
 * The bind-an-agent page's view model (AppUtils.BindAgentSection, job 7): the page texts (f title,
 * g subtitle, m detail: what the user copies), the message dialog (i shown, k its text) and the
 * bind-code input dialog (o shown). bind(code) binds the agent the user's own installation made
 * (api/claw/bind {code, user_id}) on a background thread; the outcome shows in the message dialog.
 * Made by its assisted factory {@link BindAgentFactory}.
 */
public class ez1 extends ViewModelBase {
    public final AgentRepository agents;
    public final AccountStore account;
    public final Context context;
    public final StateCell<String> f;
    public final StateCell<String> g;
    /**
     * Message-dialog flag: only showMessage sets it true, and confirmMessage or dismissMessage
     * clear it.
     */
    public final StateCell<Boolean> i = new StateCell<>(false);
    public final StateCell<String> k = new StateCell<>("");
    public final StateCell<String> m;
    /**
     * Code-entry dialog flag. bind clears it only after the blank check passes, so a blank entry
     * keeps the dialog open behind the message.
     */
    public final StateCell<Boolean> o = new StateCell<>(false);
    /** The agent bound last (null until a bind succeeds). */
    public final StateCell<Contact> bound = new StateCell<>(null);
    /** Set when the page is done (bound or cancelled); its host leaves it. */
    public final StateCell<Boolean> finished = new StateCell<>(false);

    public ez1(AgentRepository agents, AccountStore account, Context context, String title, String subtitle, String detail) {
        this.agents = agents;
        this.account = account;
        this.context = context;
        this.f = new StateCell<>(title);
        this.g = new StateCell<>(subtitle);
        this.m = new StateCell<>(detail);
    }

    /** The user says the agent is bound: the page is done. */
    public void onSuccess() {
        finished.setValue(true);
    }

    public void openBindDialog() {
        o.setValue(true);
    }

    public void dismissBindDialog() {
        o.setValue(false);
    }

    /**
     * Clears the code-entry flag as well as setting finished, so nothing still shows the dialog
     * once the page is done.
     */
    public void onCancel() {
        o.setValue(false);
        finished.setValue(true);
    }

    /** Copies the detail (the text to run in the agent) to the clipboard. */
    public void onCopy() {
        copy(m.getValue());
    }

    /** Copies the subtitle (the support text) to the clipboard. */
    public void onCopySupport() {
        copy(g.getValue());
    }

    void copy(String text) {
        // With no context or no text, the copy is skipped and no message appears.
        if (context == null || text == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is the app's name string. The message dialog then reports the copy.
        clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name_cs), text));
        showMessage("已复制到剪贴板");
    }

    /** The message dialog's confirm: closes it (and the page once an agent is bound). */
    public void confirmMessage() {
        // Both confirm and dismiss hide the dialog. Only confirm can end the page, and only when
        // bound holds an agent, so confirming an error message keeps the page open.
        i.setValue(false);
        if (bound.getValue() != null) {
            finished.setValue(true);
        }
    }

    public void dismissMessage() {
        i.setValue(false);
    }

    void showMessage(String text) {
        k.setValue(text);
        i.setValue(true);
    }

    /** Binds the agent whose code the user typed (blank: asks again). */
    public void bind(String code) {
        // Null and whitespace-only codes both end up empty. For example, "  ab1 " is sent as
        // "ab1".
        String trimmed = code == null ? "" : code.trim();
        if (trimmed.isEmpty()) {
            showMessage("请输入绑定码");
            return;
        }
        o.setValue(false);
        // The user id is read here on the calling thread, before the background task starts.
        Map body = MapUtil.mapOf(new KeyValue("code", trimmed), new KeyValue("user_id", account.userId.current()));
        ImageStateHolder.DECODERS.execute(new Runnable() {
            @Override
            public void run() {
                String message;
                Contact contact = null;
                try {
                    // agents.bind runs on the DECODERS executor. On success its Contact is kept
                    // for the later post, and the fixed success text is chosen.
                    contact = agents.bind(body);
                    message = "绑定成功";
                } catch (RuntimeException e) {
                    // A RuntimeException's own message becomes the dialog text, and the fixed
                    // retry text is used when it has none.
                    message = e.getMessage() != null ? e.getMessage() : "绑定失败，请重试";
                }
                // The results are copied into effectively final locals so the posted Runnable can
                // capture them.
                Contact result = contact;
                String text = message;
                // The state cells are written only inside this Runnable posted to MAIN, never from
                // the executor thread.
                ImageStateHolder.MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed bind leaves bound unchanged, so confirming after an error ends
                        // the page only if an earlier bind succeeded.
                        if (result != null) {
                            bound.setValue(result);
                        }
                        showMessage(text);
                    }
                });
            }
        });
    }
}
