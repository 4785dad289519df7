/*
 * Captures every argument of one IdleState.messageList call so that the composer can call it again
 * when that scope must recompose. The fields are set once in the constructor. m passes them back
 * unchanged and in the same order, together with the composer it is handed, cast to nn1. A new
 * parameter added to messageList needs a field here, a constructor argument and a place in that
 * call, or the restarted call will not compile or will shift arguments.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

/** Restart lambda of IdleState.messageList: re-runs it with the arguments it was called with. */
public final class j60 implements pm1 {
    public final List messages;
    public final boolean isResponding;
    public final vo2 loadStatus;
    public final yk2 listState;
    public final Set selectedIds;
    public final List mediaList;
    public final Map messageExtras;
    public final boolean inputEnabled;
    public final is5 status;
    public final String currentText;
    public final am1 onScrollTop;
    public final lm1 onRemoveMedia;
    public final pm1 onOpenFile;
    public final pm1 onItemOperate;
    public final lm1 onRetryUpload;
    public final lm1 onAnimationDone;
    public final am1 onStatusAction;
    /**
     * The caller's change bits from the original call.
     */
    public final int changed;

    public j60(List messages, boolean isResponding, vo2 loadStatus, yk2 listState, Set selectedIds, List mediaList, Map messageExtras, boolean inputEnabled, is5 status, String currentText, am1 onScrollTop, lm1 onRemoveMedia, pm1 onOpenFile, pm1 onItemOperate, lm1 onRetryUpload, lm1 onAnimationDone, am1 onStatusAction, int changed) {
        this.messages = messages;
        this.isResponding = isResponding;
        this.loadStatus = loadStatus;
        this.listState = listState;
        this.selectedIds = selectedIds;
        this.mediaList = mediaList;
        this.messageExtras = messageExtras;
        this.inputEnabled = inputEnabled;
        this.status = status;
        this.currentText = currentText;
        this.onScrollTop = onScrollTop;
        this.onRemoveMedia = onRemoveMedia;
        this.onOpenFile = onOpenFile;
        this.onItemOperate = onItemOperate;
        this.onRetryUpload = onRetryUpload;
        this.onAnimationDone = onAnimationDone;
        this.onStatusAction = onStatusAction;
        this.changed = changed;
    }

    @Override
    public Object m(Object composer, Object force) {
        // Bit 0 is OR-ed into the saved bits before they pass through s52.J, so a saved 6 goes in
        // as 7.
        IdleState.messageList(messages, isResponding, loadStatus, listState, selectedIds, mediaList, messageExtras, inputEnabled, status, currentText, onScrollTop, onRemoveMedia, onOpenFile, onItemOperate, onRetryUpload, onAnimationDone, onStatusAction, (nn1) composer, s52.J(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
