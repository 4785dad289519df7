/*
 * Click handler that builds an ACTION_PROCESS_TEXT intent from the stored fields at click time,
 * aims it at the resolved activity's package and class name, and starts it from the stored
 * context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

/**
 * The click of a process-text item of a text context menu: sends the selected part of the text
 * to the item's activity (Intent.ACTION_PROCESS_TEXT), read-only unless the text is editable.
 */
public final class u24 implements lm1 {
    public final Context context;
    public final ResolveInfo resolveInfo;
    public final boolean editable;
    public final CharSequence text;
    /** The selection as a packed TextRange (start in the high 32 bits, end in the low). */
    public final long selection;

    public u24(Context context, ResolveInfo resolveInfo, boolean editable, CharSequence text, long selection) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.editable = editable;
        this.text = text;
        this.selection = selection;
    }

    @Override
    public Object f(Object session) {
        // Start is the high 32 bits and end the low 32, e.g. (3L << 32) | 7 gives start 3 and end
        // 7.
        int start = (int) (selection >> 32);
        int end = (int) selection;
        // Min and max order the range even for a backward selection, and clamping to 0..length
        // keeps subSequence in bounds; e.g. start 7, end 3 on a 5-char text gives from 3, to 5.
        int from = Math.max(0, Math.min(Math.min(start, end), text.length()));
        int to = Math.max(0, Math.min(Math.max(start, end), text.length()));
        ActivityInfo activity = resolveInfo.activityInfo;
        Intent intent = new Intent()
                .setAction(Intent.ACTION_PROCESS_TEXT)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, !editable)
                .putExtra(Intent.EXTRA_PROCESS_TEXT, text.subSequence(from, to))
                .setClassName(activity.packageName, activity.name);
        // A non-Activity context must add FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return kotlin.Unit.INSTANCE;
    }
}
