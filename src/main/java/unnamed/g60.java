/*
 * Captures every argument of one IdleState.chatContentLayout call so that composition can run it
 * again; m replays the call with the composer it receives. The fields are public and final, set
 * once in the constructor in the same order as the target's parameters, and m passes them in that
 * order. Adding a parameter therefore means changing the field list, the constructor and the call
 * together.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

/** Restart lambda of IdleState.chatContentLayout: re-runs it with the arguments it was called with. */
public final class g60 implements pm1 {
    public final j53 modifier;
    public final List messages;
    public final boolean isResponding;
    public final vo2 loadStatus;
    public final xa5 inputState;
    public final Set selectedIds;
    public final List mediaList;
    public final Map messageExtras;
    public final boolean inputEnabled;
    public final is5 status;
    public final String currentText;
    public final am1 onScrollTop;
    public final am1 onLoadMore;
    public final am1 onSend;
    public final lm1 onPickImage;
    public final lm1 onPickFile;
    public final am1 onInputAction;
    public final lm1 onRemoveMedia;
    public final pm1 onOpenFile;
    public final pm1 onItemOperate;
    public final lm1 onRetryUpload;
    public final lm1 onAnimationDone;
    public final df1 animationFlow;
    /**
     * The caller's changed flags. m ORs in bit 1 before passing them through s52.J, and this field
     * itself is left unchanged.
     */
    public final int changed;

    /**
     * Stores the references exactly as given, with no copying, so a replay passes the same list,
     * set and map objects, including any changes made to them since.
     */
    public g60(j53 modifier, List messages, boolean isResponding, vo2 loadStatus, xa5 inputState, Set selectedIds, List mediaList, Map messageExtras, boolean inputEnabled, is5 status, String currentText, am1 onScrollTop, am1 onLoadMore, am1 onSend, lm1 onPickImage, lm1 onPickFile, am1 onInputAction, lm1 onRemoveMedia, pm1 onOpenFile, pm1 onItemOperate, lm1 onRetryUpload, lm1 onAnimationDone, df1 animationFlow, int changed) {
        this.modifier = modifier;
        this.messages = messages;
        this.isResponding = isResponding;
        this.loadStatus = loadStatus;
        this.inputState = inputState;
        this.selectedIds = selectedIds;
        this.mediaList = mediaList;
        this.messageExtras = messageExtras;
        this.inputEnabled = inputEnabled;
        this.status = status;
        this.currentText = currentText;
        this.onScrollTop = onScrollTop;
        this.onLoadMore = onLoadMore;
        this.onSend = onSend;
        this.onPickImage = onPickImage;
        this.onPickFile = onPickFile;
        this.onInputAction = onInputAction;
        this.onRemoveMedia = onRemoveMedia;
        this.onOpenFile = onOpenFile;
        this.onItemOperate = onItemOperate;
        this.onRetryUpload = onRetryUpload;
        this.onAnimationDone = onAnimationDone;
        this.animationFlow = animationFlow;
        this.changed = changed;
    }

    @Override
    public Object m(Object composer, Object force) {
        // force is never read. Each call replays the stored arguments with whatever composer is
        // passed, cast to nn1, and always returns Unit.
        IdleState.chatContentLayout(modifier, messages, isResponding, loadStatus, inputState, selectedIds, mediaList, messageExtras, inputEnabled, status, currentText, onScrollTop, onLoadMore, onSend, onPickImage, onPickFile, onInputAction, onRemoveMedia, onOpenFile, onItemOperate, onRetryUpload, onAnimationDone, animationFlow, (nn1) composer, s52.J(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
