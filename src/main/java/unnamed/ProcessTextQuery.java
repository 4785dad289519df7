package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import java.util.List;

/** Finds the activities that offer to process selected text (Intent.ACTION_PROCESS_TEXT); p42.l holds one. */
public final class ProcessTextQuery {
    /** The activities that take a plain-text ACTION_PROCESS_TEXT intent, as the package manager lists them. */
    public List<ResolveInfo> f(Context context) {
        Intent intent = new Intent().setAction(Intent.ACTION_PROCESS_TEXT).setType("text/plain");
        return context.getPackageManager().queryIntentActivities(intent, 0);
    }
}
