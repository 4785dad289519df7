package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Callbacks by kind; 1: the update dialog's "store" action: the app's page in the app store (or, without a store, the download link in a browser). */
public final class r implements am1 {
    public final ChatViewModel vm;
    public final Context context;
    public final int kind;

    public r(ChatViewModel vm, Context context, int kind) {
        this.vm = vm;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object a() {
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(market);
        } catch (ActivityNotFoundException noStore) {
            Object info = ((kotlinx.coroutines.flow.StateFlow) vm.updateInfo).getValue();
            if (info instanceof UpdateInfo && !((UpdateInfo) info).downloadUrl.isEmpty()) {
                Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(((UpdateInfo) info).downloadUrl));
                browser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(browser);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
