/*
 * Runs the share menu item: it dismisses the menu first, builds a plain-text share from the
 * contact's name and url, and opens the system chooser through the held context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.gz91.ai.R;

import kotlin.Unit;

/**
 * The menu's share item (kind 3): the menu is dismissed, then the contact's page (its name and url)
 * is offered to the system share sheet (ACTION_SEND, text/plain).
 */
public final class ShareAction implements Provider {
    public final Provider dismiss;
    public final Contact contact;
    public final Context context;
    public final int kind;

    public ShareAction(Provider dismiss, Contact contact, Context context, int kind) {
        this.dismiss = dismiss;
        this.contact = contact;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        dismiss.invoke();
        String name = contact.name != null ? contact.name : "";
        String url = contact.url != null ? contact.url : "";
        // Empty parts are dropped, giving the name only, the url only, or both on two lines; with
        // both missing the text is empty.
        String text = name.isEmpty() ? url : url.isEmpty() ? name : name + "\n" + url;
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, name);
        send.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, context.getString(R.string.share));
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
        return Unit.INSTANCE;
    }
}
