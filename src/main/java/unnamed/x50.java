/*
 * Captures every argument of one IdleState.showChatContent call so the composable can be run again
 * with the same inputs. The constructor copies all values into final fields. m replays the call
 * with those fields, casting its composer argument to nn1 and passing changed through s52.J with
 * its lowest bit set. defaults and defaults1 are handed back as received, so parameters that took
 * their defaults the first time take them again.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

/** Restart lambda of IdleState.showChatContent: re-runs it with the resolved arguments and the original changed and defaults masks. */
public final class x50 implements pm1 {
    public final ts headerState;
    public final sa0 connectionState;
    public final na0 connection;
    public final List messages;
    public final boolean isResponding;
    public final vo2 loadStatus;
    public final e41 drawerState;
    public final xm0 scope;
    public final xa5 inputState;
    public final Set selectedIds;
    public final List mediaList;
    public final Map messageExtras;
    public final boolean inputEnabled;
    public final is5 status;
    public final String currentText;
    public final int badgeCount;
    public final Map clawStates;
    public final am1 onScrollTop;
    public final am1 onRetry;
    public final am1 onLoadMore;
    public final am1 onSend;
    public final lm1 onPickImage;
    public final lm1 onPickFile;
    public final am1 onInputAction;
    public final lm1 onRemoveMedia;
    public final pm1 onOpenFile;
    public final lm1 onRetryUpload;
    public final df1 animationFlow;
    public final lm1 onAnimationDone;
    public final lq activeClaw;
    public final List claws;
    public final lm1 onSwitchClaw;
    public final lm1 onSetTopClaw;
    public final lm1 onDeleteClaw;
    public final lm1 onClawClick;
    public final pm1 onEditClawName;
    public final am1 onToPrep;
    public final am1 onDrawerAction;
    public final am1 onShowEditName;
    public final pm1 onItemOperate;
    /**
     * Holds the change flags of the first call; they are re-sent with the lowest bit set, so 6
     * becomes 7 before s52.J.
     */
    public final int changed;
    /**
     * defaults and defaults1 are the two default masks, returned to the call exactly as received.
     */
    public final int defaults;
    public final int defaults1;

    /**
     * Stores references only: lists, sets and maps are not copied, so changes made to them after
     * construction are visible to the replay.
     */
    public x50(ts headerState, sa0 connectionState, na0 connection, List messages, boolean isResponding, vo2 loadStatus, e41 drawerState, xm0 scope, xa5 inputState, Set selectedIds, List mediaList, Map messageExtras, boolean inputEnabled, is5 status, String currentText, int badgeCount, Map clawStates, am1 onScrollTop, am1 onRetry, am1 onLoadMore, am1 onSend, lm1 onPickImage, lm1 onPickFile, am1 onInputAction, lm1 onRemoveMedia, pm1 onOpenFile, lm1 onRetryUpload, df1 animationFlow, lm1 onAnimationDone, lq activeClaw, List claws, lm1 onSwitchClaw, lm1 onSetTopClaw, lm1 onDeleteClaw, lm1 onClawClick, pm1 onEditClawName, am1 onToPrep, am1 onDrawerAction, am1 onShowEditName, pm1 onItemOperate, int changed, int defaults, int defaults1) {
        this.headerState = headerState;
        this.connectionState = connectionState;
        this.connection = connection;
        this.messages = messages;
        this.isResponding = isResponding;
        this.loadStatus = loadStatus;
        this.drawerState = drawerState;
        this.scope = scope;
        this.inputState = inputState;
        this.selectedIds = selectedIds;
        this.mediaList = mediaList;
        this.messageExtras = messageExtras;
        this.inputEnabled = inputEnabled;
        this.status = status;
        this.currentText = currentText;
        this.badgeCount = badgeCount;
        this.clawStates = clawStates;
        this.onScrollTop = onScrollTop;
        this.onRetry = onRetry;
        this.onLoadMore = onLoadMore;
        this.onSend = onSend;
        this.onPickImage = onPickImage;
        this.onPickFile = onPickFile;
        this.onInputAction = onInputAction;
        this.onRemoveMedia = onRemoveMedia;
        this.onOpenFile = onOpenFile;
        this.onRetryUpload = onRetryUpload;
        this.animationFlow = animationFlow;
        this.onAnimationDone = onAnimationDone;
        this.activeClaw = activeClaw;
        this.claws = claws;
        this.onSwitchClaw = onSwitchClaw;
        this.onSetTopClaw = onSetTopClaw;
        this.onDeleteClaw = onDeleteClaw;
        this.onClawClick = onClawClick;
        this.onEditClawName = onEditClawName;
        this.onToPrep = onToPrep;
        this.onDrawerAction = onDrawerAction;
        this.onShowEditName = onShowEditName;
        this.onItemOperate = onItemOperate;
        this.changed = changed;
        this.defaults = defaults;
        this.defaults1 = defaults1;
    }

    @Override
    public Object m(Object composer, Object force) {
        // All forty stored values go back in their original order, so adding a parameter to
        // showChatContent means adding a field, a constructor argument and a slot here, all in the
        // same position.
        IdleState.showChatContent(headerState, connectionState, connection, messages, isResponding, loadStatus, drawerState, scope, inputState, selectedIds, mediaList, messageExtras, inputEnabled, status, currentText, badgeCount, clawStates, onScrollTop, onRetry, onLoadMore, onSend, onPickImage, onPickFile, onInputAction, onRemoveMedia, onOpenFile, onRetryUpload, animationFlow, onAnimationDone, activeClaw, claws, onSwitchClaw, onSetTopClaw, onDeleteClaw, onClawClick, onEditClawName, onToPrep, onDrawerAction, onShowEditName, onItemOperate, (nn1) composer, s52.J(changed | 1), defaults, defaults1);
        // Returns Unit because the replay has no result of its own.
        return kotlin.Unit.INSTANCE;
    }
}
