/*
 * Draws one feedback entry's column content: the title, a spacer of 4, the reply and its own
 * spacer when the reply is not blank, and last the send time. The reply branch sits in a replace
 * group with its own key. The other branch opens and closes an empty group under a different key,
 * so gaining or losing a reply swaps groups instead of misaligning the slots that follow. Only
 * kind 6 is handled; any other kind throws.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * One feedback entry's body (a column's (scope, composer, changed) content), by kind: 6 what the
 * user wrote (title), the reply ("回复：" + reply, when there is one) and when it was sent
 * ("yyyy-MM-dd HH:mm"; the entry's time is in seconds; an unreadable time shows nothing).
 */
@SuppressWarnings("rawtypes")
public final class FeedbackItemContent implements Function3 {
    /** The reply's colour (a warm orange). */
    public static final long REPLY_COLOR = ColorOps.fromArgb(0xFFF6935C);

    public final int kind;
    public final FeedbackEntry entry;

    public FeedbackItemContent(int kind, FeedbackEntry entry) {
        this.kind = kind;
        this.entry = entry;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        if (kind != 6) {
            throw new IllegalStateException("FeedbackItemContent kind " + kind);
        }
        Composer c = UiNodes.composer(composer);
        // entry must be a FeedbackItem; anything else makes this cast throw.
        FeedbackItem item = (FeedbackItem) entry;
        AppText.simple(item.title, null, null, TextRole.TITLE_MEDIUM, 0L, null, 0, null, c);
        UiLayouts.spacer(UiModifiers.height(ModifierCompanion.INSTANCE, 4f), c);
        if (!StringUtils.isBlank(item.reply)) {
            c.startReplaceGroup(0x5e3d01);
            AppText.simple("回复：" + item.reply, null, null, TextRole.BODY_LARGE, REPLY_COLOR, null, 0, null, c);
            UiLayouts.spacer(UiModifiers.height(ModifierCompanion.INSTANCE, 4f), c);
            c.endReplaceGroup();
        } else {
            c.startReplaceGroup(0x5e3d02);
            c.endReplaceGroup();
        }
        AppText.simple(time(item.timestamp), null, TextTone.TERTIARY, TextRole.BODY_SMALL, 0L, null, 1, null, c);
        return Unit.INSTANCE;
    }

    /** seconds as "yyyy-MM-dd HH:mm" in the device's zone ("" when it cannot be formatted). */
    public static String time(long seconds) {
        try {
            // Seconds are multiplied by 1000 for Date's milliseconds: 86400 becomes 86,400,000 and
            // formats as 1970-01-02 00:00 when the device zone is UTC. A new formatter is made on
            // each call, so no formatter state is shared between calls.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(seconds * 1000L));
        } catch (RuntimeException e) {
            return "";
        }
    }
}
