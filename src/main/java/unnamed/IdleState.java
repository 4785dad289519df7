/*
 * Builds the chat screen's UI from a ChatViewModel. chatRoute obtains the view model, reads its
 * state holders, wraps its methods as cached callbacks and hands everything to showChatContent. It
 * then adds the notice banner, the confirmation, rename, sheet, popup and update overlays.
 * showChatContent fills in defaulted arguments and feeds a drawer (v50) and a main body (w50),
 * while the smaller functions draw the message list, rows, bubbles, footers, upload thumbnails and
 * animated transitions. The functions share one pattern: fold arguments into dirty bit words,
 * branch on composer.T, cache values behind the jh0.a sentinel and register a restart object
 * through composer.u.
 */
package unnamed;

import android.content.Context;

import com.gz91.ai.R;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static members, so it acts as a container of functions; being abstract, it cannot be
 * instantiated directly.
 */
public abstract class IdleState {
    /**
     * Bubble shape for the user's own messages in messageBubble, built from four equal 6.0F corner
     * values.
     */
    public static final ie4 cardShape = je4.b(6.0F, 6.0F, 6.0F, 6.0F);
    /**
     * Bubble shape for everyone else's messages. It is built from the same four 6.0F values as
     * cardShape, so the isMine choice in messageBubble yields equal shapes unless one of these two
     * fields changes.
     */
    public static final ie4 otherCardShape = je4.b(6.0F, 6.0F, 6.0F, 6.0F);

    /**
     * Shows a sheet through wd.a whose visibility follows visible. onDismiss goes to wd.a directly
     * and also into the u content object (variant 4), together with onPrimary, onSecondary,
     * connection and the Context read from nb.b.
     */
    public static final void showConnectionSheet(boolean visible, na0 connection, am1 onDismiss, am1 onPrimary,
            am1 onSecondary, nn1 composer, int changed) {
        // Calling getClass on a null reference throws NullPointerException, so a null callback
        // fails here before any composer call is made; the same idiom guards arguments throughout
        // this class.
        onDismiss.getClass();
        onPrimary.getClass();
        onSecondary.getClass();
        composer.e0(-2062716128);
        // Each argument gets a three-bit slot above bit 0: visible in bits 1-3, connection in 4-6,
        // onPrimary in 10-12 and onSecondary in 13-15. A slot holds its low value (2, 16, 1024,
        // 8192) when the composer check returns false and double that when it returns true.
        // Booleans go through composer.g and objects through composer.h.
        int dirty = changed | (composer.g(visible) ? 4 : 2) | (composer.h(connection) ? 32 : 16)
                | (composer.h(onPrimary) ? 2048 : 1024) | (composer.h(onSecondary) ? 16384 : 8192);
        // 0x2493 keeps bit 0 plus the low bit of slots 0 to 4, and 9362 is 0x2492, the pattern in
        // which every kept slot shows only its low value. Example: changed = 128 with every check
        // false gives 128|2|16|1024|8192 = 9362, so the second argument is false and the else
        // branch runs.
        if (composer.T(dirty & 1, (dirty & 0x2493) != 9362)) {
            // The Context is looked up only so the sheet content object can capture it.
            Context context = (Context) composer.j(nb.b);
            // dirty & 0xe forwards visible's slot unchanged as slot 0 of wd.a's flag word, which
            // lines up with visible being wd.a's first argument; 0x30000030 and 1532 are constant
            // flag words for the other positions.
            wd.a(visible, onDismiss, null, 0L, null, null, null, 0L, 2.0F,
                    tj5.C(261545115, new u(onDismiss, onPrimary, onSecondary, connection, context, 4), composer),
                    composer, dirty & 0xe | 0x30000030, 1532);
        } else {
            composer.W();
        }
        // After either branch, composer.u may return a d74. When it does, its d field receives a
        // y50 built from the same arguments and the caller's changed, not dirty, so the function
        // can later be invoked again with identical inputs. When it returns null there is nothing
        // to store.
        d74 scope = composer.u();
        if (scope != null) {
            scope.d = new y50(visible, connection, onDismiss, onPrimary, onSecondary, changed);
        }
    }

    /**
     * Lays out one message inside jx.e, with an r60 content object that receives the message,
     * isMine, the extras map, both callbacks and isLast.
     */
    public static final void messageRow(bo0 message, boolean isMine, boolean isLast, j53 modifier, Map messageExtras,
            pm1 onItemOperate, pm1 onAction, nn1 composer, int changed) {
        onItemOperate.getClass();
        onAction.getClass();
        composer.e0(-239090517);
        // Slots in order: message 0, isMine 1, isLast 2, modifier 3 (checked through composer.f),
        // messageExtras 4 and onItemOperate 5.
        int dirty = changed | (composer.h(message) ? 4 : 2) | (composer.g(isMine) ? 32 : 16)
                | (composer.g(isLast) ? 256 : 128) | (composer.f(modifier) ? 2048 : 1024)
                | (composer.h(messageExtras) ? 16384 : 8192) | (composer.h(onItemOperate) ? 131072 : 65536);
        // onAction takes slot 6, bits 19-21, with values 524288 for false and 1048576 for true.
        dirty = (composer.h(onAction) ? 1048576 : 524288) | dirty;
        // 0x92493 covers bit 0 and the low bit of slots 0 to 6, and 599186 is 0x92492. In the true
        // branch, dirty >> 9 & 0xe moves modifier's slot from bits 10-12 down to bits 1-3, the
        // slot of jx.e's first argument; for example 2048 >> 9 = 4.
        if (composer.T(dirty & 1, (0x92493 & dirty) != 599186)) {
            // own messages are aligned to the other side
            jx.e(modifier, null, isMine ? zr0.q : zr0.o, false, 0.0F,
                    tj5.C(644440610, new r60(message, isMine, messageExtras, onItemOperate, isLast, onAction), composer),
                    composer, dirty >> 9 & 0xe | 0x30000, 26);
        } else {
            composer.W();
        }
        // Registers a v60 holding every argument and the original changed value.
        d74 scope = composer.u();
        if (scope != null) {
            scope.d = new v60(message, isMine, isLast, modifier, messageExtras, onItemOperate, onAction, changed);
        }
    }

    /**
     * Builds the chat body inside q42.g. It creates a list state with zk2.a, a panel state and an
     * mn3.F scope that are each cached once, and starts an x0 collector over animationFlow. It
     * then hands the callbacks and state to a u50 content object that also captures the keyboard
     * controller.
     */
    public static final void chatContentLayout(j53 modifier, List messages, boolean isResponding, vo2 loadStatus,
            xa5 inputState, Set selectedIds, List mediaList, Map messageExtras, boolean inputEnabled, is5 status,
            String currentText, am1 onScrollTop, am1 onLoadMore, am1 onSend, lm1 onPickImage, lm1 onPickFile,
            am1 onInputAction, lm1 onRemoveMedia, pm1 onOpenFile, pm1 onItemOperate, lm1 onRetryUpload,
            lm1 onAnimationDone, df1 animationFlow, nn1 composer, int changed) {
        composer.e0(571469160);
        // changed | 6 sets both bits of slot 0 up front. The mask below tests only the low bit of
        // each slot, so modifier can never make the test true by itself. The remaining arguments
        // fill slots 1 to 9: messages, isResponding, loadStatus, inputState, then selectedIds.
        int dirty = changed | 6 | (composer.h(messages) ? 32 : 16) | (composer.g(isResponding) ? 256 : 128)
                | (composer.h(loadStatus) ? 2048 : 1024) | (composer.f(inputState) ? 16384 : 8192)
                | (composer.h(selectedIds) ? 131072 : 65536);
        // Slots 6 to 9 of dirty: mediaList 524288/1048576, messageExtras 4194304/8388608,
        // inputEnabled 33554432/67108864 and status 268435456/536870912. Slot 9 reaches bit 29, so
        // a word holds at most ten argument slots.
        dirty = dirty | (composer.h(mediaList) ? 1048576 : 524288);
        dirty = dirty | (composer.h(messageExtras) ? 8388608 : 4194304);
        dirty = dirty | (composer.g(inputEnabled) ? 67108864 : 33554432);
        dirty = dirty | (composer.f(status) ? 536870912 : 268435456);
        // dirty1 starts without changed, so its bit 0 is always clear. It carries currentText in
        // slot 0 through onItemOperate in slot 9. onRemoveMedia's ternary is written negated but
        // still yields 8388608 when its check returns true.
        int dirty1 = (composer.f(currentText) ? 4 : 2) | (composer.h(onScrollTop) ? 32 : 16)
                | (composer.h(onLoadMore) ? 256 : 128) | (composer.h(onSend) ? 2048 : 1024)
                | (composer.h(onPickImage) ? 16384 : 8192) | (composer.h(onPickFile) ? 131072 : 65536)
                | (composer.h(onInputAction) ? 1048576 : 524288)
                | (!composer.h(onRemoveMedia) ? 4194304 : 8388608) | (composer.h(onOpenFile) ? 67108864 : 33554432)
                | (composer.h(onItemOperate) ? 536870912 : 268435456);
        // dirty2 holds only onRetryUpload, onAnimationDone and animationFlow in slots 0 to 2, so
        // only the mask 0x93 (pattern 146 = 0x92) applies to it.
        int dirty2 = (!composer.h(onRetryUpload) ? 2 : 4) | (composer.h(onAnimationDone) ? 32 : 16)
                | (composer.h(animationFlow) ? 256 : 128);
        j53 resolvedModifier;
        // The body runs when any of the three words differs from its all-low pattern. 306783378 is
        // 0x12492492, the low bit of each of slots 0 to 9.
        if (composer.T(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378
                || (dirty2 & 0x93) != 146)) {
            yk2 listState = zk2.a(composer);
            // Cache pattern used throughout the class: the value read through composer.O is reused
            // unless it is the jh0.a sentinel. Only then is a new one built, here g32.C(p50.a),
            // and written back with m0, so later passes keep the same h83 panel state.
            Object cachedPanel = composer.O();
            v51 empty = jh0.a;
            if (cachedPanel == empty) {
                cachedPanel = g32.C(p50.a);
                composer.m0(cachedPanel);
            }
            h83 panelState = (h83) cachedPanel;
            // The controller is read from ai0.i and only passed on to u50.
            vg1 keyboardController = (vg1) composer.j(ai0.i);
            Object cachedScope = composer.O();
            if (cachedScope == empty) {
                // Created once with mn3.F and never rebuilt, because only the sentinel check
                // guards it.
                cachedScope = mn3.F(composer);
                composer.m0(cachedScope);
            }
            xm0 scope = (xm0) cachedScope;
            // The collector is rebuilt when animationFlow (through h) or listState (through f) is
            // reported, or when nothing is cached. The non-short-circuit | makes both composer
            // checks run every time.
            boolean collectorChanged = composer.h(animationFlow) | composer.f(listState);
            Object cachedCollector = composer.O();
            if (collectorChanged || cachedCollector == empty) {
                cachedCollector = new x0(animationFlow, listState, null, 14);
                composer.m0(cachedCollector);
            }
            // mn3.l receives the collector with animationFlow as its key argument.
            mn3.l((pm1) cachedCollector, composer, animationFlow);
            // u50 takes twenty-five captured values and a trailing 0. Its argument order differs
            // from this method's parameter order, so a reorder here must be matched in u50.
            dg0 content = tj5.C(1729904861,
                    new u50(keyboardController, mediaList, inputState, onSend, onPickImage, onPickFile, onInputAction,
                    scope, listState, panelState, messages, isResponding, loadStatus, selectedIds, messageExtras,
                    inputEnabled, status, currentText, onLoadMore, onRemoveMedia, onOpenFile, onItemOperate,
                    onRetryUpload, onAnimationDone, onScrollTop, 0), composer);
            // This branch lays out with g53.a rather than the modifier argument, and that same
            // value is what the g60 restart object receives below.
            resolvedModifier = g53.a;
            q42.g(resolvedModifier, null, null, content, composer, 3078, 6);
        } else {
            composer.W();
            // When the body is not run, the passed modifier is kept, so g60 gets it unchanged.
            resolvedModifier = modifier;
        }
        d74 restartScope = composer.u();
        if (restartScope != null) {
            // g60 receives the resolved modifier, every other argument as passed, and the original
            // changed.
            restartScope.d = new g60(resolvedModifier, messages, isResponding, loadStatus, inputState, selectedIds,
                    mediaList, messageExtras, inputEnabled, status, currentText, onScrollTop, onLoadMore, onSend,
                    onPickImage, onPickFile, onInputAction, onRemoveMedia, onOpenFile, onItemOperate, onRetryUpload,
                    onAnimationDone, animationFlow, changed);
        }
    }

    /**
     * Draws one bubble with h35.a. Container and content colours and the shape come from isMine,
     * and a y60 content object receives the message, extras, callback and the chosen content
     * colour.
     */
    public static final void messageBubble(bo0 message, boolean isMine, Map messageExtras, pm1 onItemOperate,
            nn1 composer, int changed) {
        onItemOperate.getClass();
        composer.e0(2025925889);
        // Slots: message 0, isMine 1, messageExtras 2 and onItemOperate 3. The mask 0x493 covers
        // bit 0 and those four low bits, with pattern 1170 = 0x492.
        int dirty = changed | (composer.h(message) ? 4 : 2) | (composer.g(isMine) ? 32 : 16)
                | (composer.h(messageExtras) ? 256 : 128) | (composer.h(onItemOperate) ? 2048 : 1024);
        if (composer.T(dirty & 1, (dirty & 0x493) != 1170)) {
            long containerColor;
            // Each colour choice opens its own c0 group with a distinct key and closes it with
            // q(false), so both branches leave one balanced group.
            if (isMine) {
                composer.c0(1477925648);
                // Own messages take the container colour from field a of the uc0 read at wc0.a,
                // and the content colour from field b.
                containerColor = ((uc0) composer.j(wc0.a)).a;
                composer.q(false);
            } else {
                composer.c0(1477979960);
                // Other messages take the container colour from uj5.a(composer).a, and the content
                // colour from field q of the wc0.a colour set.
                containerColor = uj5.a(composer).a;
                composer.q(false);
            }
            long contentColor;
            if (isMine) {
                composer.c0(1478056654);
                contentColor = ((uc0) composer.j(wc0.a)).b;
                composer.q(false);
            } else {
                composer.c0(1478113198);
                contentColor = ((uc0) composer.j(wc0.a)).q;
                composer.q(false);
            }
            // The shape and container colour picked above are the second and third h35.a
            // arguments; 12582912 and 121 are constant flag words.
            h35.a(null, isMine ? IdleState.cardShape : IdleState.otherCardShape, containerColor, 0L, 0.0F, 0.0F,
                    tj5.C(-1329838138, new y60(message, messageExtras, onItemOperate, contentColor), composer),
                    composer, 12582912, 121);
        } else {
            composer.W();
        }
        d74 scope = composer.u();
        if (scope != null) {
            // x6 is built with the same arguments plus a trailing 1.
            scope.d = new x6(message, isMine, messageExtras, onItemOperate, changed, 1);
        }
    }

    /**
     * Renders a t02.a row with a ShareDeleteActionsLambda (kind 0), followed by s52.j spacing. It does so only for
     * messages that are not the user's own, have g set, and for which c() returns false. Every
     * other message produces an empty c0 group.
     */
    public static final void messageFooter(bo0 message, boolean isMine, boolean isLast, pm1 onItemOperate,
            nn1 composer, int changed) {
        onItemOperate.getClass();
        composer.e0(-306897229);
        // Slots: message 0, isMine 1, isLast 2 and onItemOperate 3, tested with the same 0x493 /
        // 1170 pair as messageBubble.
        int dirty = changed | (composer.h(message) ? 4 : 2) | (composer.g(isMine) ? 32 : 16)
                | (composer.g(isLast) ? 256 : 128) | (composer.h(onItemOperate) ? 2048 : 1024);
        if (composer.T(dirty & 1, (dirty & 0x493) != 1170)) {
            if (!isMine && message.g && !message.c()) {
                composer.c0(1210324251);
                // mn3.d0(g53.a, 0.0F, 8.0F, 1) is the row's modifier, and 199680 and 22 are
                // constant flag words for t02.a.
                t02.a(mn3.d0(g53.a, 0.0F, 8.0F, 1), null, null, false, 0.0F,
                        tj5.C(-906902719, new ShareDeleteActionsLambda(0, onItemOperate, message, isLast), composer), composer, 199680, 22);
                s52.j(0, composer);
                composer.q(false);
            } else {
                // This branch opens and closes an empty group under its own key, so both branches
                // emit exactly one c0/q(false) pair.
                composer.c0(1213295663);
                composer.q(false);
            }
        } else {
            composer.W();
        }
        d74 scope = composer.u();
        if (scope != null) {
            // x60 holds the four inputs and the original changed.
            scope.d = new x60(message, isMine, isLast, onItemOperate, changed);
        }
    }

    /**
     * Entry point for the screen. It resolves the ChatViewModel, reads its state, builds cached
     * callbacks and renders showChatContent. It then composes, in this order, the notice banner,
     * two confirmation dialogs, the rename dialog, the sheet, the popup and the update dialog.
     */
    public static final void chatRoute(ChatViewModel viewModel, nn1 composer, int changed) {
        composer.e0(-876197536);
        // changed | 2 forces slot 0's low bit, so (dirty & 3) != 2 holds exactly when bit 0 of
        // changed is set. Example: changed 0 gives 2 and takes the W branch; changed 1 gives 3 and
        // runs the body.
        int dirty = changed | 2;
        ChatViewModel vm;
        if (composer.T(dirty & 1, (dirty & 3) != 2)) {
            composer.Y();
            // With bit 0 of changed set and composer.B() false, the passed viewModel is reused.
            // Otherwise a fresh lookup through the ViewModelStoreOwner supplies it.
            if ((changed & 1) != 0 && !composer.B()) {
                composer.W();
                vm = viewModel;
            } else {
                wq5 storeOwner = dq2.a(composer);
                // Without an owner, v9.i receives the message and the method returns, so
                // composer.r, the UI below and the restart registration are all bypassed.
                if (storeOwner == null) {
                    v9.i("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                wr1 factory = mn3.G(storeOwner, composer);
                // Creation extras come from e() when the owner is a br1, and from nn0.b otherwise.
                on0 extras = storeOwner instanceof br1 ? ((br1) storeOwner).e() : nn0.b;
                // vs2.Y receives the class key c84.a(ChatViewModel.class), the owner, the factory
                // and the extras; its result is cast to ChatViewModel.
                vm = (ChatViewModel) vs2.Y(c84.a(ChatViewModel.class), storeOwner, factory, extras, composer);
            }
            // Pairs with the composer.Y call above, and both the reuse path and the lookup path
            // reach it.
            composer.r();
            Context context = (Context) composer.j(nb.b);
            Object cachedScope = composer.O();
            v51 empty = jh0.a;
            if (cachedScope == empty) {
                cachedScope = mn3.F(composer);
                composer.m0(cachedScope);
            }
            xm0 scope = (xm0) cachedScope;
            // Each vm field is wrapped as a wy4 whose value is read later with getValue. g32.q
            // serves most fields, and v33.y serves claws, activeClaw, the three update fields and
            // currentText.
            wy4 noticeEnabledState = g32.q(vm.noticeEnabled, composer);
            wy4 headerState = g32.q(vm.header, composer);
            wy4 messagesState = g32.q(vm.messages, composer);
            wy4 respondingState = g32.q(vm.responding, composer);
            wy4 loadStatusState = g32.q(vm.loadStatus, composer);
            // inputState is used directly from vm rather than through a state wrapper.
            xa5 inputState = vm.inputState;
            wy4 selectedIdsState = g32.q(vm.selectedIds, composer);
            wy4 mediaListState = g32.q(vm.mediaList, composer);
            wy4 messageExtrasState = g32.q(vm.messageExtras, composer);
            wy4 clawsState = v33.y(vm.claws, composer);
            wy4 activeClawState = v33.y(vm.activeClaw, composer);
            wy4 noticeVisibleState = g32.q(vm.noticeVisible, composer);
            wy4 noticeTextState = g32.q(vm.noticeText, composer);
            wy4 connectionStatusState = g32.q(vm.connectionStatus, composer);
            wy4 connectionState = g32.q(vm.activeClaw, composer);
            wy4 statusState = g32.q(vm.status, composer);
            wy4 inputEnabledState = g32.q(vm.inputEnabled, composer);
            wy4 clearHistoryDialogState = g32.q(vm.clearHistoryDialogVisible, composer);
            wy4 deleteMessageDialogState = g32.q(vm.deleteMessageDialogVisible, composer);
            wy4 sheetVisibleState = g32.q(vm.sheetVisible, composer);
            wy4 editNameDialogState = g32.q(vm.editNameDialogVisible, composer);
            wy4 popupVisibleState = g32.q(vm.popupVisible, composer);
            // The popup content is kept as an h83 rather than read here, and is handed as-is to
            // the dn object for the popup.
            h83 popupContentState = g32.q(vm.popupContent, composer);
            wy4 clawStatesState = g32.q(vm.clawStates, composer);
            wy4 badgeCountState = g32.q(vm.badgeCount, composer);
            wy4 updateDialogState = v33.y(vm.updateDialogVisible, composer);
            wy4 updateInfoState = v33.y(vm.updateInfo, composer);
            wy4 downloadProgressState = v33.y(vm.downloadProgress, composer);
            wy4 currentTextState = v33.y(vm.currentText, composer);
            // The drawer state comes from ca3.c, and its current value from c() is the key given
            // to mn3.l for the j70 effect.
            e41 drawerState = ca3.c(composer);
            f41 drawerValue = drawerState.c();
            // j70 is rebuilt when vm or drawerState is reported, or when nothing is cached.
            boolean drawerChanged = composer.h(vm) | composer.f(drawerState);
            Object cachedDrawerEffect = composer.O();
            if (drawerChanged || cachedDrawerEffect == empty) {
                cachedDrawerEffect = new j70(vm, drawerState, null, 0);
                composer.m0(cachedDrawerEffect);
            }
            mn3.l((pm1) cachedDrawerEffect, composer, drawerValue);
            // The PushStartupTask variant 0 is registered for yl2.ON_RESUME and is rebuilt when vm or context
            // changes.
            yl2 resumeEvent = yl2.ON_RESUME;
            boolean resumeChanged = composer.h(vm) | composer.h(context);
            Object cachedResume = composer.O();
            if (resumeChanged || cachedResume == empty) {
                cachedResume = new PushStartupTask(vm, context, 0);
                composer.m0(cachedResume);
            }
            o12.b(resumeEvent, null, (am1) cachedResume, composer, 6);
            // Values are unwrapped here. The (Boolean) and (Number) casts unbox, so a null held by
            // any of those states would throw NullPointerException at this point.
            ts header = (ts) headerState.getValue();
            sa0 connectionStatus = (sa0) connectionStatusState.getValue();
            na0 connection = (na0) connectionState.getValue();
            List messages = (List) messagesState.getValue();
            boolean responding = (Boolean) respondingState.getValue();
            vo2 loadStatus = (vo2) loadStatusState.getValue();
            Set selectedIds = (Set) selectedIdsState.getValue();
            List mediaList = (List) mediaListState.getValue();
            Map messageExtras = (Map) messageExtrasState.getValue();
            lq activeClaw = (lq) activeClawState.getValue();
            List claws = (List) clawsState.getValue();
            boolean inputEnabled = (Boolean) inputEnabledState.getValue();
            int badgeCount = ((Number) badgeCountState.getValue()).intValue();
            Map clawStates = (Map) clawStatesState.getValue();
            is5 status = (is5) statusState.getValue();
            String currentText = (String) currentTextState.getValue();
            // Callback pattern for the rest of the method: each reference names a ChatViewModel
            // method and its JVM descriptor. It is rebuilt when composer.h(vm) reports vm or when
            // the cache holds the sentinel, otherwise the cached object is reused.
            boolean retryChanged = composer.h(vm);
            Object cachedRetry = composer.O();
            if (retryChanged || cachedRetry == empty) {
                // ViewActionTask wraps the no-argument ()V methods. Its leading 0, like y0's 1 and
                // l70's 2, equals the parameter count in the descriptor. Its last integer is 6
                // here, 10 for loadMoreMessages, 4 for toPrep, 5 for showSelectEditNameDialog, 7
                // and 8 for the two dismissSelectEditNameDialog uses and 9 for
                // dismissUpdateDialog.
                ViewActionTask ref = new ViewActionTask(0, vm, ChatViewModel.class, "retryRequest", "retryRequest()V", 0, 0, 6);
                composer.m0(ref);
                cachedRetry = ref;
            }
            an1 retryRequestRef = (an1) cachedRetry;
            boolean loadMoreChanged = composer.h(vm);
            Object cachedLoadMore = composer.O();
            if (loadMoreChanged || cachedLoadMore == empty) {
                ViewActionTask ref = new ViewActionTask(0, vm, ChatViewModel.class, "loadMoreMessages", "loadMoreMessages()V", 0, 0, 10);
                composer.m0(ref);
                cachedLoadMore = ref;
            }
            an1 loadMoreRef = (an1) cachedLoadMore;
            boolean sendChanged = composer.h(vm);
            Object cachedSend = composer.O();
            if (sendChanged || cachedSend == empty) {
                // n70 wraps sendMessage, whose descriptor takes two Strings and returns a boolean
                // (Z), and the result is typed as am1 for the send callback.
                n70 ref = new n70(0, 0, ChatViewModel.class, vm, "sendMessage",
                        "sendMessage(Ljava/lang/String;Ljava/lang/String;)Z");
                composer.m0(ref);
                cachedSend = ref;
            }
            am1 sendMessageAction = (am1) cachedSend;
            boolean imageChanged = composer.h(vm);
            Object cachedImage = composer.O();
            if (imageChanged || cachedImage == empty) {
                // y0 wraps the one-argument methods. Its trailing integers are 7 for
                // onSelectedImage, 8 onSelectedFile, 9 removeSelectedMedia, 1 retryUploadMedia, 2
                // clearMessageAnimation, 3 deleteClaw and 4 setTopClaw.
                cachedImage = new y0(1, vm, ChatViewModel.class, "onSelectedImage", "onSelectedImage(Landroid/net/Uri;)V",
                        0, 0, 7);
                composer.m0(cachedImage);
            }
            an1 selectedImageRef = (an1) cachedImage;
            boolean fileChanged = composer.h(vm);
            Object cachedFile = composer.O();
            if (fileChanged || cachedFile == empty) {
                y0 ref = new y0(1, vm, ChatViewModel.class, "onSelectedFile", "onSelectedFile(Landroid/net/Uri;)V", 0,
                        0, 8);
                composer.m0(ref);
                cachedFile = ref;
            }
            an1 selectedFileRef = (an1) cachedFile;
            boolean removeChanged = composer.h(vm);
            Object cachedRemove = composer.O();
            if (removeChanged || cachedRemove == empty) {
                y0 ref = new y0(1, vm, ChatViewModel.class, "removeSelectedMedia",
                        "removeSelectedMedia(Lcom/gz91/ai/core/model/entity/CsMediaInfo;)V", 0, 0, 9);
                composer.m0(ref);
                cachedRemove = ref;
            }
            an1 removeMediaRef = (an1) cachedRemove;
            boolean openChanged = composer.h(vm);
            Object cachedOpen = composer.O();
            if (openChanged || cachedOpen == empty) {
                // l70 wraps the two-argument methods, with trailing 2 for openFileBySystem, 0 for
                // editClawName and 1 for onItemOperate.
                l70 ref = new l70(2, vm, ChatViewModel.class, "openFileBySystem",
                        "openFileBySystem(Ljava/lang/String;Ljava/lang/String;)V", 0, 0, 2);
                composer.m0(ref);
                cachedOpen = ref;
            }
            an1 openFileRef = (an1) cachedOpen;
            boolean retryUploadChanged = composer.h(vm);
            Object cachedRetryUpload = composer.O();
            if (retryUploadChanged || cachedRetryUpload == empty) {
                y0 ref = new y0(1, vm, ChatViewModel.class, "retryUploadMedia",
                        "retryUploadMedia(Lcom/gz91/ai/core/model/entity/CsMediaInfo;)V", 0, 0, 1);
                composer.m0(ref);
                cachedRetryUpload = ref;
            }
            an1 retryUploadRef = (an1) cachedRetryUpload;
            // animationEvents is passed through unwrapped as showChatContent's df1 animationFlow
            // argument.
            t44 animationEvents = vm.animationEvents;
            boolean clearAnimationChanged = composer.h(vm);
            Object cachedClearAnimation = composer.O();
            if (clearAnimationChanged || cachedClearAnimation == empty) {
                y0 ref = new y0(1, vm, ChatViewModel.class, "clearMessageAnimation",
                        "clearMessageAnimation(Ljava/lang/String;)V", 0, 0, 2);
                composer.m0(ref);
                cachedClearAnimation = ref;
            }
            an1 clearAnimationRef = (an1) cachedClearAnimation;
            boolean switchClawChanged = composer.h(vm);
            Object cachedSwitchClaw = composer.O();
            if (switchClawChanged || cachedSwitchClaw == empty) {
                // switchClaw takes a ClawItem and two booleans, but is exposed as an lm1 callback.
                DelegatingFunction ref = new DelegatingFunction(1, vm, ChatViewModel.class, "switchClaw",
                        "switchClaw(Lcom/gz91/ai/core/model/entity/ClawItem;ZZ)V", 0, 0);
                composer.m0(ref);
                cachedSwitchClaw = ref;
            }
            lm1 switchClawAction = (lm1) cachedSwitchClaw;
            boolean deleteClawChanged = composer.h(vm);
            Object cachedDeleteClaw = composer.O();
            if (deleteClawChanged || cachedDeleteClaw == empty) {
                cachedDeleteClaw = new y0(1, vm, ChatViewModel.class, "deleteClaw",
                        "deleteClaw(Lcom/gz91/ai/core/model/entity/ClawItem;)V", 0, 0, 3);
                composer.m0(cachedDeleteClaw);
            }
            an1 deleteClawRef = (an1) cachedDeleteClaw;
            boolean setTopChanged = composer.h(vm);
            Object cachedSetTop = composer.O();
            if (setTopChanged || cachedSetTop == empty) {
                y0 ref = new y0(1, vm, ChatViewModel.class, "setTopClaw",
                        "setTopClaw(Lcom/gz91/ai/core/model/entity/ClawItem;)V", 0, 0, 4);
                composer.m0(ref);
                cachedSetTop = ref;
            }
            an1 setTopClawRef = (an1) cachedSetTop;
            boolean editNameChanged = composer.h(vm);
            Object cachedEditName = composer.O();
            if (editNameChanged || cachedEditName == empty) {
                cachedEditName = new l70(2, vm, ChatViewModel.class, "editClawName",
                        "editClawName(Lcom/gz91/ai/core/model/entity/ClawItem;Ljava/lang/String;)V", 0, 0, 0);
                composer.m0(cachedEditName);
            }
            an1 editClawNameRef = (an1) cachedEditName;
            boolean toPrepChanged = composer.h(vm);
            Object cachedToPrep = composer.O();
            if (toPrepChanged || cachedToPrep == empty) {
                ViewActionTask ref = new ViewActionTask(0, vm, ChatViewModel.class, "toPrep", "toPrep()V", 0, 0, 4);
                composer.m0(ref);
                cachedToPrep = ref;
            }
            an1 toPrepRef = (an1) cachedToPrep;
            boolean itemOperateChanged = composer.h(vm);
            Object cachedItemOperate = composer.O();
            if (itemOperateChanged || cachedItemOperate == empty) {
                l70 ref = new l70(2, vm, ChatViewModel.class, "onItemOperate",
                        "onItemOperate(Lcom/gz91/ai/core/model/entity/CsMsg;Ljava/lang/String;)V", 0, 0, 1);
                composer.m0(ref);
                cachedItemOperate = ref;
            }
            an1 itemOperateRef = (an1) cachedItemOperate;
            boolean showEditNameChanged = composer.h(vm);
            Object cachedShowEditName = composer.O();
            if (showEditNameChanged || cachedShowEditName == empty) {
                ViewActionTask ref = new ViewActionTask(0, vm, ChatViewModel.class, "showSelectEditNameDialog", "showSelectEditNameDialog()V",
                        0, 0, 5);
                composer.m0(ref);
                cachedShowEditName = ref;
            }
            an1 showEditNameRef = (an1) cachedShowEditName;
            boolean scrollTopChanged = composer.h(vm);
            Object cachedScrollTop = composer.O();
            if (scrollTopChanged || cachedScrollTop == empty) {
                // c70 pairs vm with an index, and each index from 0 to 13 is used once in this
                // method: 6 scroll-to-top, 7 input action, 8 drawer action, 9 to 11 notice, 12, 13
                // and 0 clear-history dialog, 1 to 3 delete dialog, 4 sheet dismiss and 5 popup
                // dismiss.
                cachedScrollTop = new c70(vm, 6);
                composer.m0(cachedScrollTop);
            }
            am1 onScrollTop = (am1) cachedScrollTop;
            // These casts only change the static type; the same cached objects are handed to
            // showChatContent.
            am1 onRetry = (am1) retryRequestRef;
            am1 onLoadMore = (am1) loadMoreRef;
            lm1 onPickImage = (lm1) selectedImageRef;
            lm1 onPickFile = (lm1) selectedFileRef;
            boolean inputActionChanged = composer.h(vm);
            Object cachedInputAction = composer.O();
            if (inputActionChanged || cachedInputAction == empty) {
                cachedInputAction = new c70(vm, 7);
                composer.m0(cachedInputAction);
            }
            am1 onInputAction = (am1) cachedInputAction;
            lm1 onRemoveMedia = (lm1) removeMediaRef;
            pm1 onOpenFile = (pm1) openFileRef;
            lm1 onRetryUpload = (lm1) retryUploadRef;
            lm1 onAnimationDone = (lm1) clearAnimationRef;
            lm1 onSetTopClaw = (lm1) setTopClawRef;
            lm1 onDeleteClaw = (lm1) deleteClawRef;
            // uj is rebuilt when vm, the scope or the drawer state is reported; it captures all
            // three together with the trailing 7.
            boolean clawClickChanged = composer.h(vm) | composer.h(scope) | composer.f(drawerState);
            Object cachedClawClick = composer.O();
            if (clawClickChanged || cachedClawClick == empty) {
                cachedClawClick = new uj(vm, scope, drawerState, 7);
                composer.m0(cachedClawClick);
            }
            lm1 onClawClick = (lm1) cachedClawClick;
            pm1 onEditClawName = (pm1) editClawNameRef;
            am1 onToPrep = (am1) toPrepRef;
            boolean drawerActionChanged = composer.h(vm);
            Object cachedDrawerAction = composer.O();
            if (drawerActionChanged || cachedDrawerAction == empty) {
                cachedDrawerAction = new c70(vm, 8);
                composer.m0(cachedDrawerAction);
            }
            // Passes 0 for changed and for both default masks, so showChatContent checks every
            // argument itself and none falls back to a default.
            showChatContent(header, connectionStatus, connection, messages, responding, loadStatus, drawerState, scope,
                    inputState, selectedIds, mediaList, messageExtras, inputEnabled, status, currentText, badgeCount,
                    clawStates, onScrollTop, onRetry, onLoadMore, sendMessageAction, onPickImage, onPickFile,
                    onInputAction, onRemoveMedia, onOpenFile, onRetryUpload, animationEvents, onAnimationDone,
                    activeClaw, claws, switchClawAction, onSetTopClaw, onDeleteClaw, onClawClick, onEditClawName,
                    onToPrep, (am1) cachedDrawerAction, (am1) showEditNameRef, (pm1) itemOperateRef, composer, 0, 0,
                    0);
            // The banner needs noticeVisible true, l05.s0 false for the text and noticeEnabled
            // true. Because && short-circuits, the text is tested only after noticeVisible is
            // true, and noticeEnabled is read last.
            if ((Boolean) noticeVisibleState.getValue() && !l05.s0((String) noticeTextState.getValue())
                    && (Boolean) noticeEnabledState.getValue()) {
                // Each optional overlay opens a c0 group with its own key in both branches and
                // closes it with q(false), so showing or hiding leaves one balanced group.
                composer.c0(2015946843);
                String noticeText = (String) noticeTextState.getValue();
                boolean firstChanged = composer.h(vm);
                Object cachedFirst = composer.O();
                if (firstChanged || cachedFirst == empty) {
                    cachedFirst = new c70(vm, 9);
                    composer.m0(cachedFirst);
                }
                am1 firstAction = (am1) cachedFirst;
                boolean secondChanged = composer.h(vm);
                Object cachedSecond = composer.O();
                if (secondChanged || cachedSecond == empty) {
                    cachedSecond = new c70(vm, 10);
                    composer.m0(cachedSecond);
                }
                am1 secondAction = (am1) cachedSecond;
                boolean thirdChanged = composer.h(vm);
                Object cachedThird = composer.O();
                if (thirdChanged || cachedThird == empty) {
                    cachedThird = new c70(vm, 11);
                    composer.m0(cachedThird);
                }
                // nb4.q receives the notice text and the c70 actions 9, 10 and 11, in that order,
                // as its last three callbacks.
                nb4.q(null, noticeText, 0L, null, null, false, false, 0L, firstAction, secondAction, (am1) cachedThird,
                        composer, 1769472, 0, 157);
                composer.q(false);
            } else {
                composer.c0(2016261090);
                composer.q(false);
            }
            // The clear-history confirmation passes a fixed escaped literal as its text and uses
            // c70 indices 12, 13 and 0.
            if ((Boolean) clearHistoryDialogState.getValue()) {
                composer.c0(2016309543);
                boolean firstChanged = composer.h(vm);
                Object cachedFirst = composer.O();
                if (firstChanged || cachedFirst == empty) {
                    cachedFirst = new c70(vm, 12);
                    composer.m0(cachedFirst);
                }
                am1 firstAction = (am1) cachedFirst;
                boolean secondChanged = composer.h(vm);
                Object cachedSecond = composer.O();
                if (secondChanged || cachedSecond == empty) {
                    cachedSecond = new c70(vm, 13);
                    composer.m0(cachedSecond);
                }
                am1 secondAction = (am1) cachedSecond;
                boolean thirdChanged = composer.h(vm);
                Object cachedThird = composer.O();
                if (thirdChanged || cachedThird == empty) {
                    cachedThird = new c70(vm, 0);
                    composer.m0(cachedThird);
                }
                nb4.q(null, "\u786e\u5b9a\u5220\u9664\u6d88\u606f\u8bb0\u5f55\u5417\uff1f", 0L, null, null, false,
                        false, 0L, firstAction, secondAction, (am1) cachedThird, composer, 48, 0, 253);
                composer.q(false);
            } else {
                composer.c0(2016643010);
                composer.q(false);
            }
            // The delete-message confirmation has the same shape with its own literal and c70
            // indices 1, 2 and 3.
            if ((Boolean) deleteMessageDialogState.getValue()) {
                composer.c0(2016692610);
                boolean firstChanged = composer.h(vm);
                Object cachedFirst = composer.O();
                if (firstChanged || cachedFirst == empty) {
                    cachedFirst = new c70(vm, 1);
                    composer.m0(cachedFirst);
                }
                am1 firstAction = (am1) cachedFirst;
                boolean secondChanged = composer.h(vm);
                Object cachedSecond = composer.O();
                if (secondChanged || cachedSecond == empty) {
                    cachedSecond = new c70(vm, 2);
                    composer.m0(cachedSecond);
                }
                am1 secondAction = (am1) cachedSecond;
                boolean thirdChanged = composer.h(vm);
                Object cachedThird = composer.O();
                if (thirdChanged || cachedThird == empty) {
                    cachedThird = new c70(vm, 3);
                    composer.m0(cachedThird);
                }
                nb4.q(null, "\u786e\u5b9a\u5220\u9664\u8be5\u6d88\u606f\u5417\uff1f", 0L, null, null, false, false, 0L,
                        firstAction, secondAction, (am1) cachedThird, composer, 48, 0, 253);
                composer.q(false);
            } else {
                composer.c0(2017030882);
                composer.q(false);
            }
            if ((Boolean) editNameDialogState.getValue()) {
                composer.c0(2017089503);
                // The rename prefill is field b of the current na0. It becomes an empty string
                // when the connection is null or b is null, and the assignment inside the
                // condition stores b before its null test.
                na0 currentConnection = (na0) connectionState.getValue();
                String connectionName;
                if (currentConnection == null || (connectionName = currentConnection.b) == null) {
                    connectionName = "";
                }
                boolean dismissChanged = composer.h(vm);
                Object cachedDismiss = composer.O();
                if (dismissChanged || cachedDismiss == empty) {
                    // Dismiss and cancel both name dismissSelectEditNameDialog, but they are
                    // separate cached objects with trailing 7 and 8.
                    ViewActionTask ref = new ViewActionTask(0, vm, ChatViewModel.class, "dismissSelectEditNameDialog",
                            "dismissSelectEditNameDialog()V", 0, 0, 7);
                    composer.m0(ref);
                    cachedDismiss = ref;
                }
                an1 dismissRef = (an1) cachedDismiss;
                boolean cancelChanged = composer.h(vm);
                Object cachedCancel = composer.O();
                if (cancelChanged || cachedCancel == empty) {
                    cachedCancel = new ViewActionTask(0, vm, ChatViewModel.class, "dismissSelectEditNameDialog",
                            "dismissSelectEditNameDialog()V", 0, 0, 8);
                    composer.m0(cachedCancel);
                }
                an1 cancelRef = (an1) cachedCancel;
                // w0 captures the state object itself, not the value read above, and is rebuilt
                // when vm or that object is reported.
                boolean confirmChanged = composer.h(vm) | composer.f(connectionState);
                Object cachedConfirm = composer.O();
                if (confirmChanged || cachedConfirm == empty) {
                    cachedConfirm = new w0(8, vm, connectionState);
                    composer.m0(cachedConfirm);
                }
                // The title and hint are fixed escaped literals; connectionName fills the input,
                // the confirm callback is the w0, and the dismiss and cancel references follow.
                nb4.m("\u4fee\u6539\u540d\u79f0", "\u8bf7\u8f93\u5165\u65b0\u7684\u8fde\u63a5\u540d\u79f0",
                        connectionName, null, null, false, false, false, 0L, (lm1) cachedConfirm, (am1) dismissRef,
                        (am1) cancelRef, composer, 54, 0, 504);
                composer.q(false);
            } else {
                composer.c0(2017498114);
                composer.q(false);
            }
            boolean sheetVisible = (Boolean) sheetVisibleState.getValue();
            boolean sheetDismissChanged = composer.h(vm);
            Object cachedSheetDismiss = composer.O();
            if (sheetDismissChanged || cachedSheetDismiss == empty) {
                cachedSheetDismiss = new c70(vm, 4);
                composer.m0(cachedSheetDismiss);
            }
            // m12.b is composed on every pass with sheetVisible as its flag and c70 index 4 as
            // dismiss; the d70 content object captures only vm.
            m12.b(sheetVisible, null, (am1) cachedSheetDismiss, false, false,
                    tj5.C(-1380009299, new d70(vm, 0), composer), composer, 196608, 26);
            boolean popupVisible = (Boolean) popupVisibleState.getValue();
            // The sheet state for the popup is obtained before the dismiss callback is looked up,
            // and o01.a receives both.
            mr4 sheetState = w43.f(6, 2, composer);
            boolean popupDismissChanged = composer.h(vm);
            Object cachedPopupDismiss = composer.O();
            if (popupDismissChanged || cachedPopupDismiss == empty) {
                cachedPopupDismiss = new c70(vm, 5);
                composer.m0(cachedPopupDismiss);
            }
            // The popup follows popupVisible, dismisses through c70 index 5, and draws a dn object
            // built from vm and the popup content state.
            o01.a(popupVisible, null, (am1) cachedPopupDismiss, sheetState, false, 8.0F, 0L, null, null, 0L,
                    tj5.C(-1390566512, new dn(2, vm, popupContentState), composer), composer, 24576, 962);
            // The update dialog needs the flag true and a non-null updateInfo. The value is read
            // again below, and getClass throws NullPointerException if that second read is null.
            if ((Boolean) updateDialogState.getValue() && (dp5) updateInfoState.getValue() != null) {
                composer.c0(2018564142);
                dp5 updateInfo = (dp5) updateInfoState.getValue();
                updateInfo.getClass();
                // The progress value is unboxed from a Number to float.
                float downloadProgress = ((Number) downloadProgressState.getValue()).floatValue();
                boolean dismissChanged = composer.h(vm);
                Object cachedDismiss = composer.O();
                if (dismissChanged || cachedDismiss == empty) {
                    ViewActionTask ref = new ViewActionTask(0, vm, ChatViewModel.class, "dismissUpdateDialog", "dismissUpdateDialog()V", 0, 0,
                            9);
                    composer.m0(ref);
                    cachedDismiss = ref;
                }
                an1 dismissRef = (an1) cachedDismiss;
                // The three update actions capture vm and context: PushStartupTask variant 1, r
                // variant 1 and PushStartupTask variant 2. Each is rebuilt when either input is
                // reported.
                boolean firstChanged = composer.h(vm) | composer.h(context);
                Object cachedFirst = composer.O();
                if (firstChanged || cachedFirst == empty) {
                    cachedFirst = new PushStartupTask(vm, context, 1);
                    composer.m0(cachedFirst);
                }
                am1 firstAction = (am1) cachedFirst;
                boolean secondChanged = composer.h(vm) | composer.h(context);
                Object cachedSecond = composer.O();
                if (secondChanged || cachedSecond == empty) {
                    cachedSecond = new r(vm, context, 1);
                    composer.m0(cachedSecond);
                }
                am1 secondAction = (am1) cachedSecond;
                boolean thirdChanged = composer.h(vm) | composer.h(context);
                Object cachedThird = composer.O();
                if (thirdChanged || cachedThird == empty) {
                    cachedThird = new PushStartupTask(vm, context, 2);
                    composer.m0(cachedThird);
                }
                // nb4.p receives the info, the progress, the three actions in the order built
                // above, then the dismiss reference.
                nb4.p(updateInfo, downloadProgress, firstAction, secondAction, (am1) cachedThird, (am1) dismissRef,
                        composer, 0);
                composer.q(false);
            } else {
                composer.c0(2018989090);
                composer.q(false);
            }
        } else {
            composer.W();
            // When the body is not run, the passed viewModel is kept so the restart object still
            // has one.
            vm = viewModel;
        }
        d74 restartScope = composer.u();
        if (restartScope != null) {
            // ae captures the resolved vm, so a later rerun reuses the model obtained here instead
            // of looking it up again.
            restartScope.d = new ae(changed, 6, vm);
        }
    }

    // Parameters flagged in the three default masks fall back to their default values.
    public static final void showChatContent(ts headerState, sa0 connectionState, na0 connection, List messages,
            boolean isResponding, vo2 loadStatus, e41 drawerState, xm0 scope, xa5 inputState, Set selectedIds,
            List mediaList, Map messageExtras, boolean inputEnabled, is5 status, String currentText, int badgeCount,
            Map clawStates, am1 onScrollTop, am1 onRetry, am1 onLoadMore, am1 onSend, lm1 onPickImage,
            lm1 onPickFile, am1 onInputAction, lm1 onRemoveMedia, pm1 onOpenFile, lm1 onRetryUpload,
            df1 animationFlow, lm1 onAnimationDone, lq activeClaw, List claws, lm1 onSwitchClaw, lm1 onSetTopClaw,
            lm1 onDeleteClaw, lm1 onClawClick, pm1 onEditClawName, am1 onToPrep, am1 onDrawerAction,
            am1 onShowEditName, pm1 onItemOperate, nn1 composer, int changed, int defaults, int defaults1) {
        // Resolves its forty arguments against defaults and defaults1, then draws a drawer with
        // ca3.a. The drawer pane is a v50 object with the connection, drawer state, scope, claws
        // and claw callbacks. The main area is a w50 object with a scroll behaviour, an expanded
        // flag and every chat value and callback.
        composer.e0(1999184293);
        // Bit n of defaults marks the n-th argument, from headerState at bit 0 to claws at bit 30
        // (0x40000000). defaults1 continues with onSwitchClaw at bit 0 through onItemOperate at
        // bit 8 (0x100).
        int dirty = changed | ((defaults & 1) == 0 && composer.h(headerState) ? 4 : 2);
        int defConnectionState = defaults & 2;
        sa0 resolvedConnectionState;
        // A defaulted argument gets both bits of its slot, here 0x30 = 16|32. That includes the
        // low bit the mask tests, so a defaulted argument never on its own makes the test at the T
        // call true.
        if (defConnectionState != 0) {
            dirty |= 0x30;
            resolvedConnectionState = connectionState;
        } else {
            resolvedConnectionState = connectionState;
            dirty |= composer.f(connectionState) ? 32 : 16;
        }
        int defConnection = defaults & 4;
        na0 resolvedConnection;
        if (defConnection != 0) {
            dirty |= 0x180;
            resolvedConnection = connection;
        } else {
            resolvedConnection = connection;
            dirty |= composer.h(connection) ? 256 : 128;
        }
        int defMessages = defaults & 8;
        List resolvedMessages;
        if (defMessages != 0) {
            dirty |= 0xc00;
            resolvedMessages = messages;
        } else {
            resolvedMessages = messages;
            dirty |= composer.h(messages) ? 2048 : 1024;
        }
        int defResponding = defaults & 0x10;
        if (defResponding != 0) {
            dirty |= 0x6000;
        } else {
            dirty |= composer.g(isResponding) ? 16384 : 8192;
        }
        // headerState, loadStatus, drawerState, scope and inputState get only the low value when
        // defaulted and are checked only when not. Their slots are cleared later, once the
        // defaulting branch is known.
        vo2 resolvedLoadStatus = loadStatus;
        dirty |= (defaults & 0x20) == 0 && composer.h(loadStatus) ? 131072 : 65536;
        e41 resolvedDrawerState = drawerState;
        dirty |= (defaults & 0x40) == 0 && composer.f(drawerState) ? 1048576 : 524288;
        dirty |= (defaults & 0x80) == 0 && composer.h(scope) ? 8388608 : 4194304;
        xa5 resolvedInputState;
        // Both the defaulted case and a false check write 33554432, so only a true check sets slot
        // 8 to 67108864.
        if ((defaults & 0x100) == 0) {
            resolvedInputState = inputState;
            if (composer.f(inputState)) {
                dirty |= 67108864;
            } else {
                dirty |= 33554432;
            }
        } else {
            resolvedInputState = inputState;
            dirty |= 33554432;
        }
        int defSelectedIds = defaults & 0x200;
        if (defSelectedIds != 0) {
            dirty |= 0x30000000;
        } else {
            dirty |= composer.h(selectedIds) ? 536870912 : 268435456;
        }
        // dirty1 starts a fresh word with mediaList in slot 0 through onLoadMore in slot 9. dirty2
        // runs from onSend to activeClaw and dirty3 from claws to onItemOperate, ten slots each.
        int defMediaList = defaults & 0x400;
        int dirty1;
        if (defMediaList != 0) {
            dirty1 = 6;
        } else if (composer.h(mediaList)) {
            dirty1 = 4;
        } else {
            dirty1 = 2;
        }
        int defExtras = defaults & 0x800;
        if (defExtras != 0) {
            dirty1 |= 0x30;
        } else {
            dirty1 |= composer.h(messageExtras) ? 32 : 16;
        }
        int defInputEnabled = defaults & 0x1000;
        if (defInputEnabled != 0) {
            dirty1 |= 0x180;
        } else {
            dirty1 |= composer.g(inputEnabled) ? 256 : 128;
        }
        int defStatus = defaults & 0x2000;
        if (defStatus != 0) {
            dirty1 |= 0xc00;
        } else {
            dirty1 |= composer.f(status) ? 2048 : 1024;
        }
        int defText = defaults & 0x4000;
        if (defText != 0) {
            dirty1 |= 0x6000;
        } else {
            dirty1 |= composer.f(currentText) ? 16384 : 8192;
        }
        int defBadge = defaults & 0x8000;
        if (defBadge != 0) {
            dirty1 |= 0x30000;
        } else {
            // The int badge count goes through composer.d, the only argument checked that way.
            dirty1 |= composer.d(badgeCount) ? 131072 : 65536;
        }
        int defClawStates = defaults & 0x10000;
        if (defClawStates != 0) {
            dirty1 |= 0x180000;
        } else {
            dirty1 |= composer.h(clawStates) ? 1048576 : 524288;
        }
        int defScrollTop = defaults & 0x20000;
        if (defScrollTop != 0) {
            dirty1 |= 0xc00000;
        } else {
            dirty1 |= composer.h(onScrollTop) ? 8388608 : 4194304;
        }
        int defRetry = defaults & 0x40000;
        if (defRetry != 0) {
            dirty1 |= 0x6000000;
        } else {
            dirty1 |= composer.h(onRetry) ? 67108864 : 33554432;
        }
        int defLoadMore = defaults & 0x80000;
        dirty1 = defLoadMore != 0 ? dirty1 | 0x30000000 : dirty1 | (composer.h(onLoadMore) ? 536870912 : 268435456);
        int defSend = defaults & 0x100000;
        int dirty2;
        if (defSend != 0) {
            dirty2 = 6;
        } else if (composer.h(onSend)) {
            dirty2 = 4;
        } else {
            dirty2 = 2;
        }
        int defPickImage = defaults & 0x200000;
        if (defPickImage != 0) {
            dirty2 |= 0x30;
        } else {
            dirty2 |= composer.h(onPickImage) ? 32 : 16;
        }
        int defPickFile = defaults & 0x400000;
        if (defPickFile != 0) {
            dirty2 |= 0x180;
        } else {
            dirty2 |= composer.h(onPickFile) ? 256 : 128;
        }
        int defInputAction = defaults & 0x800000;
        if (defInputAction != 0) {
            dirty2 |= 0xc00;
        } else {
            dirty2 |= composer.h(onInputAction) ? 2048 : 1024;
        }
        int defRemoveMedia = defaults & 0x1000000;
        if (defRemoveMedia != 0) {
            dirty2 |= 0x6000;
        } else {
            dirty2 |= composer.h(onRemoveMedia) ? 16384 : 8192;
        }
        int defOpenFile = defaults & 0x2000000;
        if (defOpenFile != 0) {
            dirty2 |= 0x30000;
        } else {
            dirty2 |= composer.h(onOpenFile) ? 131072 : 65536;
        }
        int defRetryUpload = defaults & 0x4000000;
        if (defRetryUpload != 0) {
            dirty2 |= 0x180000;
        } else {
            dirty2 |= composer.h(onRetryUpload) ? 1048576 : 524288;
        }
        int defAnimationFlow = defaults & 0x8000000;
        if (defAnimationFlow != 0) {
            dirty2 |= 0xc00000;
        } else {
            dirty2 |= composer.h(animationFlow) ? 8388608 : 4194304;
        }
        int defAnimationDone = defaults & 0x10000000;
        if (defAnimationDone != 0) {
            dirty2 |= 0x6000000;
        } else {
            dirty2 |= composer.h(onAnimationDone) ? 67108864 : 33554432;
        }
        int defActiveClaw = defaults & 0x20000000;
        dirty2 = defActiveClaw != 0 ? dirty2 | 0x30000000 : dirty2 | (composer.h(activeClaw) ? 536870912 : 268435456);
        int defClaws = defaults & 0x40000000;
        // dirty3 starts at 6, the defaulted value for claws, and is replaced with 4 or 2 only when
        // claws is not defaulted.
        int dirty3 = 6;
        if (defClaws == 0) {
            if (composer.h(claws)) {
                dirty3 = 4;
            } else {
                dirty3 = 2;
            }
        }
        int defSwitchClaw = defaults1 & 1;
        if (defSwitchClaw != 0) {
            dirty3 |= 0x30;
        } else {
            dirty3 |= composer.h(onSwitchClaw) ? 32 : 16;
        }
        int defSetTopClaw = defaults1 & 2;
        if (defSetTopClaw != 0) {
            dirty3 |= 0x180;
        } else {
            dirty3 |= composer.h(onSetTopClaw) ? 256 : 128;
        }
        int defDeleteClaw = defaults1 & 4;
        if (defDeleteClaw != 0) {
            dirty3 |= 0xc00;
        } else {
            dirty3 |= composer.h(onDeleteClaw) ? 2048 : 1024;
        }
        int defClawClick = defaults1 & 8;
        if (defClawClick != 0) {
            dirty3 |= 0x6000;
        } else {
            dirty3 |= composer.h(onClawClick) ? 16384 : 8192;
        }
        int defEditClawName = defaults1 & 0x10;
        if (defEditClawName != 0) {
            dirty3 |= 0x30000;
        } else {
            dirty3 |= composer.h(onEditClawName) ? 131072 : 65536;
        }
        int defToPrep = defaults1 & 0x20;
        if (defToPrep != 0) {
            dirty3 |= 0x180000;
        } else {
            dirty3 |= composer.h(onToPrep) ? 1048576 : 524288;
        }
        int defDrawerAction = defaults1 & 0x40;
        if (defDrawerAction != 0) {
            dirty3 |= 0xc00000;
        } else {
            dirty3 |= composer.h(onDrawerAction) ? 8388608 : 4194304;
        }
        int defShowEditName = defaults1 & 0x80;
        if (defShowEditName != 0) {
            dirty3 |= 0x6000000;
        } else {
            dirty3 |= composer.h(onShowEditName) ? 67108864 : 33554432;
        }
        int defItemOperate = defaults1 & 0x100;
        dirty3 = defItemOperate != 0 ? dirty3 | 0x30000000
                : dirty3 | (composer.h(onItemOperate) ? 536870912 : 268435456);
        // resolvedBadge starts at 0, which is therefore the default badge count. It takes
        // badgeCount only when bit 0x8000 of defaults is clear and the defaulting branch runs.
        int resolvedBadge = 0;
        lm1 resolvedSwitchClaw;
        lm1 finalSetTopClaw;
        lm1 finalDeleteClaw;
        lm1 finalClawClick;
        pm1 finalEditClawName;
        List resolvedClaws;
        Map resolvedClawStates;
        xm0 resolvedScope;
        am1 resolvedDrawerAction;
        am1 resolvedShowEditName;
        am1 resolvedToPrep;
        am1 resolvedRetry;
        Set resolvedSelectedIds;
        List resolvedMediaList;
        Map resolvedExtras;
        is5 resolvedStatus;
        String resolvedText;
        am1 resolvedScrollTop;
        am1 resolvedLoadMore;
        am1 resolvedSend;
        lm1 resolvedPickImage;
        lm1 resolvedPickFile;
        am1 resolvedInputAction;
        lm1 resolvedRemoveMedia;
        pm1 resolvedOpenFile;
        pm1 resolvedItemOperate;
        lm1 resolvedRetryUpload;
        lm1 resolvedAnimationDone;
        df1 resolvedAnimationFlow;
        lq resolvedActiveClaw;
        ts resolvedHeader;
        // All four words are tested against the same 0x12492493 / 306783378 pair. Only dirty
        // includes changed, so only dirty can contribute bit 0.
        if (composer.T(dirty & 1,
                (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378
                || (dirty2 & 0x12492493) != 306783378 || (dirty3 & 0x12492493) != 306783378)) {
            composer.Y();
            v51 empty = jh0.a;
            lm1 resolvedSetTopClaw;
            pm1 resolvedEditClawName;
            lm1 resolvedDeleteClaw;
            lm1 resolvedClawClick;
            // On this path arguments are kept as passed. The slots of the five arguments with
            // computed defaults are still cleared when flagged: ~0xe clears slot 0, ~0x70000 slot
            // 5, ~0x380000 slot 6, 0xfe3fffff slot 7 (bits 22-24) and 0xf1ffffff slot 8 (bits
            // 25-27).
            if ((changed & 1) != 0 && !composer.B()) {
                composer.W();
                if ((defaults & 1) != 0) {
                    dirty &= ~0xe;
                }
                if ((defaults & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
                if ((defaults & 0x40) != 0) {
                    dirty &= ~0x380000;
                }
                if ((defaults & 0x80) != 0) {
                    dirty &= 0xfe3fffff;
                }
                dirty = (defaults & 0x100) != 0 ? dirty & 0xf1ffffff : dirty;
                resolvedHeader = headerState;
                resolvedScope = scope;
                resolvedSelectedIds = selectedIds;
                resolvedMediaList = mediaList;
                resolvedExtras = messageExtras;
                resolvedStatus = status;
                resolvedText = currentText;
                resolvedClawStates = clawStates;
                resolvedScrollTop = onScrollTop;
                resolvedRetry = onRetry;
                resolvedLoadMore = onLoadMore;
                resolvedSend = onSend;
                resolvedPickImage = onPickImage;
                resolvedPickFile = onPickFile;
                resolvedInputAction = onInputAction;
                resolvedRemoveMedia = onRemoveMedia;
                resolvedOpenFile = onOpenFile;
                resolvedRetryUpload = onRetryUpload;
                resolvedAnimationFlow = animationFlow;
                resolvedAnimationDone = onAnimationDone;
                resolvedActiveClaw = activeClaw;
                resolvedClaws = claws;
                resolvedSwitchClaw = onSwitchClaw;
                resolvedSetTopClaw = onSetTopClaw;
                resolvedEditClawName = onEditClawName;
                resolvedToPrep = onToPrep;
                resolvedDrawerAction = onDrawerAction;
                resolvedShowEditName = onShowEditName;
                resolvedItemOperate = onItemOperate;
                resolvedDeleteClaw = onDeleteClaw;
                resolvedClawClick = onClawClick;
            } else {
                // Fallbacks: rs.a header, pa0.a connection state, null connection, v71.a for
                // messages, mediaList and claws, false for both booleans, vo2.e load status, a
                // ca3.c drawer state, a cached mn3.F scope, a new xa5(null, 3), b81.a ids, w71.a
                // for extras and claw states, fs5.a status, null for text, animation flow and
                // active claw, and badge 0.
                if ((defaults & 1) != 0) {
                    dirty &= ~0xe;
                    resolvedHeader = rs.a;
                } else {
                    resolvedHeader = headerState;
                }
                if (defConnectionState != 0) {
                    resolvedConnectionState = pa0.a;
                }
                if (defConnection != 0) {
                    resolvedConnection = null;
                }
                // resolvedClaws holds v71.a first so the messages and mediaList defaults can share
                // it; the real claws replace it near the end when bit 0x40000000 is clear.
                // Example: defaults = 8 gives messages = v71.a while claws stay as passed.
                resolvedClaws = v71.a;
                if (defMessages != 0) {
                    resolvedMessages = resolvedClaws;
                }
                if (defResponding != 0) {
                    isResponding = false;
                }
                if ((defaults & 0x20) != 0) {
                    resolvedLoadStatus = vo2.e;
                    dirty &= ~0x70000;
                }
                if ((defaults & 0x40) != 0) {
                    resolvedDrawerState = ca3.c(composer);
                    dirty &= ~0x380000;
                }
                if ((defaults & 0x80) != 0) {
                    Object cached = composer.O();
                    if (cached == empty) {
                        cached = mn3.F(composer);
                        composer.m0(cached);
                    }
                    resolvedScope = (xm0) cached;
                    dirty &= 0xfe3fffff;
                } else {
                    resolvedScope = scope;
                }
                if ((defaults & 0x100) != 0) {
                    // The default xa5 is not cached, so each pass through this branch with bit
                    // 0x100 set constructs a new one.
                    resolvedInputState = new xa5(null, 3);
                    dirty &= 0xf1ffffff;
                }
                if (defSelectedIds != 0) {
                    resolvedSelectedIds = b81.a;
                } else {
                    resolvedSelectedIds = selectedIds;
                }
                if (defMediaList != 0) {
                    resolvedMediaList = resolvedClaws;
                } else {
                    resolvedMediaList = mediaList;
                }
                // w71.a is parked in resolvedClawStates so the extras default can use it; the
                // passed clawStates overwrite it below when bit 0x10000 is clear.
                resolvedClawStates = w71.a;
                if (defExtras != 0) {
                    resolvedExtras = resolvedClawStates;
                } else {
                    resolvedExtras = messageExtras;
                }
                if (defInputEnabled != 0) {
                    inputEnabled = false;
                }
                if (defStatus != 0) {
                    resolvedStatus = fs5.a;
                } else {
                    resolvedStatus = status;
                }
                if (defText != 0) {
                    resolvedText = null;
                } else {
                    resolvedText = currentText;
                }
                if (defBadge == 0) {
                    resolvedBadge = badgeCount;
                }
                if (defClawStates == 0) {
                    resolvedClawStates = clawStates;
                }
                // Fallback callbacks are cached one by one behind the sentinel. The am1 ones use
                // m(15), except send, which uses m(14). The lm1 ones use h50 with indices 1 to 4
                // and 7 to 11, and the pm1 ones use k0 with 4, 7 and 3.
                if (defScrollTop != 0) {
                    Object cached = composer.O();
                    if (cached == empty) {
                        cached = new m(15);
                        composer.m0(cached);
                    }
                    resolvedScrollTop = (am1) cached;
                } else {
                    resolvedScrollTop = onScrollTop;
                }
                if (defRetry != 0) {
                    Object cached = composer.O();
                    if (cached == empty) {
                        cached = new m(15);
                        composer.m0(cached);
                    }
                    resolvedRetry = (am1) cached;
                } else {
                    resolvedRetry = onRetry;
                }
                if (defLoadMore != 0) {
                    Object cached = composer.O();
                    if (cached == empty) {
                        cached = new m(15);
                        composer.m0(cached);
                    }
                    resolvedLoadMore = (am1) cached;
                } else {
                    resolvedLoadMore = onLoadMore;
                }
                if (defSend != 0) {
                    Object cached = composer.O();
                    if (cached == empty) {
                        cached = new m(14);
                        composer.m0(cached);
                    }
                    resolvedSend = (am1) cached;
                } else {
                    resolvedSend = onSend;
                }
                if (defPickImage != 0) {
                    Object cached = composer.O();
                    if (cached == empty) {
                        cached = new h50(1);
                        composer.m0(cached);
                    }
                    resolvedPickImage = (lm1) cached;
                } else {
                    resolvedPickImage = onPickImage;
                }
                if (defPickFile != 0) {
                    Object cached = composer.O();
                    if (cached == empty) {
                        cached = new h50(2);
                        composer.m0(cached);
                    }
                    resolvedPickFile = (lm1) cached;
                } else {
                    resolvedPickFile = onPickFile;
                }
                if (defInputAction != 0) {
                    Object cached = composer.O();
                    if (cached == empty) {
                        cached = new m(15);
                        composer.m0(cached);
                    }
                    resolvedInputAction = (am1) cached;
                } else {
                    resolvedInputAction = onInputAction;
                }
                if (defRemoveMedia != 0) {
                    Object cached = composer.O();
                    if (cached == empty) {
                        cached = new h50(3);
                        composer.m0(cached);
                    }
                    resolvedRemoveMedia = (lm1) cached;
                } else {
                    resolvedRemoveMedia = onRemoveMedia;
                }
                if (defOpenFile != 0) {
                    Object cached = composer.O();
                    if (cached == empty) {
                        cached = new k0(4);
                        composer.m0(cached);
                    }
                    resolvedOpenFile = (pm1) cached;
                } else {
                    resolvedOpenFile = onOpenFile;
                }
                if (defRetryUpload != 0) {
                    Object cached = composer.O();
                    if (cached == empty) {
                        cached = new h50(4);
                        composer.m0(cached);
                    }
                    resolvedRetryUpload = (lm1) cached;
                } else {
                    resolvedRetryUpload = onRetryUpload;
                }
                if (defAnimationFlow != 0) {
                    resolvedAnimationFlow = null;
                } else {
                    resolvedAnimationFlow = animationFlow;
                }
                if (defAnimationDone != 0) {
                    Object cached = composer.O();
                    if (cached == empty) {
                        cached = new h50(7);
                        composer.m0(cached);
                    }
                    resolvedAnimationDone = (lm1) cached;
                } else {
                    resolvedAnimationDone = onAnimationDone;
                }
                if (defActiveClaw != 0) {
                    resolvedActiveClaw = null;
                } else {
                    resolvedActiveClaw = activeClaw;
                }
                if (defClaws == 0) {
                    resolvedClaws = claws;
                }
                if (defSwitchClaw != 0) {
                    Object cached = composer.O();
                    if (cached == empty) {
                        cached = new h50(8);
                        composer.m0(cached);
                    }
                    resolvedSwitchClaw = (lm1) cached;
                } else {
                    resolvedSwitchClaw = onSwitchClaw;
                }
                if (defSetTopClaw != 0) {
                    Object cached = composer.O();
                    if (cached == empty) {
                        cached = new h50(9);
                        composer.m0(cached);
                    }
                    resolvedSetTopClaw = (lm1) cached;
                } else {
                    resolvedSetTopClaw = onSetTopClaw;
                }
                if (defDeleteClaw != 0) {
                    Object cached = composer.O();
                    if (cached == empty) {
                        cached = new h50(10);
                        composer.m0(cached);
                    }
                    resolvedDeleteClaw = (lm1) cached;
                } else {
                    resolvedDeleteClaw = onDeleteClaw;
                }
                if (defClawClick != 0) {
                    Object cached = composer.O();
                    if (cached == empty) {
                        cached = new h50(11);
                        composer.m0(cached);
                    }
                    resolvedClawClick = (lm1) cached;
                } else {
                    resolvedClawClick = onClawClick;
                }
                if (defEditClawName != 0) {
                    Object cached = composer.O();
                    if (cached == empty) {
                        cached = new k0(7);
                        composer.m0(cached);
                    }
                    resolvedEditClawName = (pm1) cached;
                } else {
                    resolvedEditClawName = onEditClawName;
                }
                if (defToPrep != 0) {
                    Object cached = composer.O();
                    if (cached == empty) {
                        cached = new m(15);
                        composer.m0(cached);
                    }
                    resolvedToPrep = (am1) cached;
                } else {
                    resolvedToPrep = onToPrep;
                }
                if (defDrawerAction != 0) {
                    Object cached = composer.O();
                    if (cached == empty) {
                        cached = new m(15);
                        composer.m0(cached);
                    }
                    resolvedDrawerAction = (am1) cached;
                } else {
                    resolvedDrawerAction = onDrawerAction;
                }
                if (defShowEditName != 0) {
                    Object cached = composer.O();
                    if (cached == empty) {
                        cached = new m(15);
                        composer.m0(cached);
                    }
                    resolvedShowEditName = (am1) cached;
                } else {
                    resolvedShowEditName = onShowEditName;
                }
                if (defItemOperate != 0) {
                    Object cached = composer.O();
                    if (cached == empty) {
                        cached = new k0(3);
                        composer.m0(cached);
                    }
                    resolvedItemOperate = (pm1) cached;
                    // Both branches copy resolvedBadge into badgeCount, so the count forwarded
                    // below is 0 when defaulted and the argument otherwise.
                    badgeCount = resolvedBadge;
                } else {
                    resolvedItemOperate = onItemOperate;
                    badgeCount = resolvedBadge;
                }
            }
            composer.r();
            // The scroll behaviour is built from ug5.c over ek.h(composer) and passed only to w50.
            jq3 scrollBehavior = ug5.c(ek.h(composer), composer, 2);
            // The expanded flag starts false, is cached once, and is shared only with the w50
            // content.
            Object cachedExpanded = composer.O();
            if (cachedExpanded == empty) {
                cachedExpanded = g32.C(Boolean.FALSE);
                composer.m0(cachedExpanded);
            }
            h83 expandedState = (h83) cachedExpanded;
            e41 drawerStateArg;
            // The assignments inside v50's argument list also fill drawerStateArg and the final*
            // variables the restart object reads. drawerStateArg is ca3.a's third argument, and
            // dirty >> 12 & 0x380 moves its slot from bits 19-21 to bits 7-9; for example 1048576
            // >> 12 = 256.
            ca3.a(tj5.C(468148140,
                    new v50(resolvedConnection, drawerStateArg = resolvedDrawerState, resolvedScope,
                    resolvedActiveClaw, resolvedClaws, resolvedClawStates, resolvedSwitchClaw,
                    finalSetTopClaw = resolvedSetTopClaw, finalDeleteClaw = resolvedDeleteClaw,
                    finalClawClick = resolvedClawClick, finalEditClawName = resolvedEditClawName),
                    composer), null, drawerStateArg, false, 0L,
                    tj5.C(-556267833,
                    new w50(scrollBehavior, resolvedConnection, resolvedScope, resolvedDrawerState, badgeCount,
                    resolvedConnectionState, resolvedDrawerAction, resolvedShowEditName, expandedState, resolvedToPrep,
                    resolvedHeader, resolvedRetry, resolvedMessages, isResponding, resolvedLoadStatus,
                    resolvedInputState, resolvedSelectedIds, resolvedMediaList, resolvedExtras, inputEnabled,
                    resolvedStatus, resolvedText, resolvedScrollTop, resolvedLoadMore, resolvedSend, resolvedPickImage,
                    resolvedPickFile, resolvedInputAction, resolvedRemoveMedia, resolvedOpenFile, resolvedItemOperate,
                    resolvedRetryUpload, resolvedAnimationDone, resolvedAnimationFlow), composer), composer,
                    dirty >> 12 & 0x380 | 0x30006);
        } else {
            // resolvedConnectionState, resolvedConnection, resolvedMessages, resolvedLoadStatus,
            // resolvedDrawerState and resolvedInputState already equal the arguments from their
            // declarations, so they are not reassigned here.
            composer.W();
            resolvedHeader = headerState;
            resolvedMediaList = mediaList;
            resolvedText = currentText;
            resolvedClawStates = clawStates;
            resolvedScrollTop = onScrollTop;
            resolvedRetry = onRetry;
            resolvedLoadMore = onLoadMore;
            resolvedSend = onSend;
            resolvedPickImage = onPickImage;
            resolvedPickFile = onPickFile;
            resolvedInputAction = onInputAction;
            resolvedRemoveMedia = onRemoveMedia;
            resolvedOpenFile = onOpenFile;
            resolvedRetryUpload = onRetryUpload;
            resolvedAnimationFlow = animationFlow;
            resolvedAnimationDone = onAnimationDone;
            resolvedActiveClaw = activeClaw;
            resolvedClaws = claws;
            resolvedSwitchClaw = onSwitchClaw;
            finalSetTopClaw = onSetTopClaw;
            finalDeleteClaw = onDeleteClaw;
            finalClawClick = onClawClick;
            finalEditClawName = onEditClawName;
            resolvedToPrep = onToPrep;
            resolvedDrawerAction = onDrawerAction;
            resolvedShowEditName = onShowEditName;
            resolvedItemOperate = onItemOperate;
            resolvedScope = scope;
            resolvedSelectedIds = selectedIds;
            resolvedExtras = messageExtras;
            resolvedStatus = status;
        }
        d74 restartScope = composer.u();
        if (restartScope != null) {
            // x50 receives the resolved values together with the original changed and both masks,
            // so the masks are applied again whenever it reruns the function.
            restartScope.d = new x50(resolvedHeader, resolvedConnectionState, resolvedConnection, resolvedMessages,
                    isResponding, resolvedLoadStatus, resolvedDrawerState, resolvedScope, resolvedInputState,
                    resolvedSelectedIds, resolvedMediaList, resolvedExtras, inputEnabled, resolvedStatus, resolvedText,
                    badgeCount, resolvedClawStates, resolvedScrollTop, resolvedRetry, resolvedLoadMore, resolvedSend,
                    resolvedPickImage, resolvedPickFile, resolvedInputAction, resolvedRemoveMedia, resolvedOpenFile,
                    resolvedRetryUpload, resolvedAnimationFlow, resolvedAnimationDone, resolvedActiveClaw,
                    resolvedClaws, resolvedSwitchClaw, finalSetTopClaw, finalDeleteClaw, finalClawClick,
                    finalEditClawName, resolvedToPrep, resolvedDrawerAction, resolvedShowEditName,
                    resolvedItemOperate, changed, defaults, defaults1);
        }
    }

    /**
     * Draws text in a box aligned with zr0.g. Inside sits an h35.a surface with shape je4.a(8.0F),
     * colour field G of the wc0.a colour set and a p60 content object holding the text.
     */
    public static final void showTitleText(String text, nn1 composer, int changed) {
        text.getClass();
        composer.e0(-1359812969);
        // Only the text has a slot, so the mask 3 / pattern 2 check runs the body when text is
        // reported or bit 0 of changed is set.
        int dirty = (composer.f(text) ? 4 : 2) | changed;
        if (composer.T(dirty & 1, (dirty & 3) != 2)) {
            g53 base = g53.a;
            j53 modifier = mn3.d0(dt4.c(base, 1.0F), 0.0F, 8.0F, 1);
            cw2 boxPolicy = xx.d(zr0.g, false);
            // Node setup used in several functions. Long.hashCode folds composer.T into an int as
            // the XOR of its two 32-bit halves, g0 opens the node, composer.S chooses k(factory)
            // or p0, and the five i42 calls apply box policy, locals, key and modifier.
            int compositeKey = Long.hashCode(composer.T);
            ao3 locals = composer.l();
            j53 materialized = v33.q0(composer, modifier);
            gh0.c0.getClass();
            zh0 factory = fh0.b;
            composer.g0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.p0();
            }
            i42.C(fh0.e, composer, boxPolicy);
            i42.C(fh0.d, composer, locals);
            i42.w(composer, compositeKey, fh0.f);
            i42.z(fh0.g, composer);
            i42.C(fh0.c, composer, materialized);
            long surfaceColor = ((uc0) composer.j(wc0.a)).G;
            ie4 shape = je4.a(8.0F);
            h35.a(mn3.d0(base, 12.0F, 0.0F, 2), shape, surfaceColor, 0L, 0.0F, 0.0F,
                    tj5.C(-1156661738, new p60(text, 0, (byte) 0), composer), composer, 12582912, 120);
            // q(true) closes the box node opened by g0 above.
            composer.q(true);
        } else {
            composer.W();
        }
        d74 scope = composer.u();
        if (scope != null) {
            // The restart object uses p60's two-argument form, while the content used p60(text, 0,
            // (byte) 0).
            scope.d = new p60(text, changed);
        }
    }

    /**
     * Its parameter order is (changed, onClick, composer, modifier, visible), unlike the other
     * functions where changed comes last, and callers such as messageList depend on this order.
     */
    public static final void scrollToBottomButton(int changed, am1 onClick, nn1 composer, j53 modifier,
            boolean visible) {
        onClick.getClass();
        composer.e0(653836654);
        // Slots: visible 0, onClick 1 and modifier 2, tested with mask 0x93 and pattern 146.
        int dirty = (composer.g(visible) ? 4 : 2) | changed | (composer.h(onClick) ? 32 : 16)
                | (composer.f(modifier) ? 256 : 128);
        if (composer.T(dirty & 1, (dirty & 0x93) != 146)) {
            // Entry combines r81.a over b92.X(300, ...) with r81.c from b92.Q(0.5F, 200.0F) at
            // 0.8F. Exit combines r81.b over 200 with r81.d at 0.8F over 200. dirty >> 3 & 0x70
            // moves modifier from slot 2 to slot 1, for example 256 >> 3 = 32.
            jc0.c(visible, modifier, r81.a(b92.X(300, 0, null, 6), 2).a(r81.c(b92.Q(0.5F, 200.0F, null, 4), 0.8F, 4)),
                    r81.b(b92.X(200, 0, null, 6), 2).a(r81.d(b92.X(200, 0, null, 6), 0.8F, 4)), null,
                    tj5.C(-655265722, new in0(3, onClick), composer), composer,
                    dirty & 0xe | 0x30000 | dirty >> 3 & 0x70, 16);
        } else {
            composer.W();
        }
        d74 scope = composer.u();
        if (scope != null) {
            // o60 takes the arguments in the same unusual order as this function.
            scope.d = new o60(changed, onClick, modifier, visible);
        }
    }

    /**
     * Draws one upload thumbnail: an image when item.b is set or a file card otherwise, then an
     * overlay chosen from item.i and item.j, then a remove button placed with zr0.e.
     */
    public static final void showUploadItem(vn0 item, lm1 onRemove, pm1 onOpen, lm1 onRetryUpload, nn1 composer,
            int changed) {
        // The zr0.g alignment is reused for the overlay boxes and the remove button box.
        yu center = zr0.g;
        composer.e0(-1765933084);
        // Slots: item 0, onRemove 1, onOpen 2 and onRetryUpload 3, tested with mask 0x493 and
        // pattern 1170.
        int dirty = changed | (composer.h(item) ? 4 : 2) | (composer.h(onRemove) ? 32 : 16)
                | (composer.h(onOpen) ? 256 : 128) | (composer.h(onRetryUpload) ? 2048 : 1024);
        if (composer.T(dirty & 1, (dirty & 0x493) != 1170)) {
            boolean isImage = item.b;
            g53 base = g53.a;
            // Image items are sized with ip1.r(dt4.j(base, 80.0F)), and file items with dt4.n
            // 150.0F then dt4.d 80.0F. Both go through p42.w with op4.b.
            j53 sized = p42.w(isImage ? ip1.r(dt4.j(base, 80.0F)) : dt4.d(dt4.n(base, 150.0F), 80.0F), op4.b);
            tz4 colorsLocal = wc0.a;
            long background = ((uc0) composer.j(colorsLocal)).r;
            is1 rectangle = jc0.i;
            // The background is field r of the colour set, drawn with the jc0.i shape that the
            // overlays reuse.
            j53 withBackground = p42.t(sized, background, rectangle);
            // (dirty & 0x380) == 256 is true when onOpen's slot holds its true value, 4 shifted
            // into slot 2. Together with composer.h(item), this decides whether rf(9, onOpen,
            // item) is rebuilt.
            boolean openChanged = (dirty & 0x380) == 256 | composer.h(item);
            Object cachedOpen = composer.O();
            v51 empty = jh0.a;
            if (openChanged || cachedOpen == empty) {
                cachedOpen = new rf(9, onOpen, item);
                composer.m0(cachedOpen);
            }
            j53 clickable = jc0.v(withBackground, false, null, (am1) cachedOpen, 15);
            cw2 boxPolicy = xx.d(zr0.c, false);
            int compositeKey = Long.hashCode(composer.T);
            ao3 locals = composer.l();
            j53 materialized = v33.q0(composer, clickable);
            gh0.c0.getClass();
            zh0 factory = fh0.b;
            composer.g0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.p0();
            }
            // The setter objects are kept in locals because the overlay, column and remove-button
            // nodes reuse them; there h2.v receives the key setter and applyKey in a single call.
            dh setMeasurePolicy = fh0.e;
            i42.C(setMeasurePolicy, composer, boxPolicy);
            dh setLocals = fh0.d;
            i42.C(setLocals, composer, locals);
            Integer keyValue = compositeKey;
            dh setCompositeKey = fh0.f;
            i42.w(composer, keyValue, setCompositeKey);
            ka applyKey = fh0.g;
            i42.z(applyKey, composer);
            dh setModifier = fh0.c;
            i42.C(setModifier, composer, materialized);
            // Images are drawn by r02.c from item.a; file entries by jx.t with a t60 content
            // object built from the item.
            if (item.b) {
                composer.c0(612767870);
                r02.c(item.a, dt4.c, lf5.b, 0L, 0L, null, 0L, null, false, composer, 3120, 8180);
                composer.q(false);
            } else {
                composer.c0(613010476);
                jx.t(null, zr0.o, false, 8.0F, tj5.C(-566035321, new t60(item, 0), composer), composer, 27696, 5);
                composer.q(false);
            }
            // The overlay is chosen in order: !item.i first, then !item.j, otherwise none, so
            // item.j is read only when item.i is true. Example: i = true and j = false gives the
            // retry overlay.
            if (!item.i) {
                // upload still running: dim overlay with a progress indicator
                composer.c0(613477863);
                // The overlay uses dt4.c extended with an hw5 and a background of oc0.b(0.5F,
                // oc0.b) over the thumbnail's rectangle shape.
                j53 overlay = p42.t(dt4.c.C(new hw5()), oc0.b(0.5F, oc0.b), rectangle);
                cw2 overlayPolicy = xx.d(center, false);
                int overlayKey = Long.hashCode(composer.T);
                ao3 overlayLocals = composer.l();
                j53 overlayMaterialized = v33.q0(composer, overlay);
                composer.g0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.p0();
                }
                i42.C(setMeasurePolicy, composer, overlayPolicy);
                i42.C(setLocals, composer, overlayLocals);
                h2.v(overlayKey, composer, setCompositeKey, composer, applyKey);
                i42.C(setModifier, composer, overlayMaterialized);
                // The indicator is 32.0F and takes colour field a of the colour set.
                s52.p(32.0F, ((uc0) composer.j(colorsLocal)).a, false, composer, 6, 4);
                // One q(true) closes the overlay box and q(false) closes the c0 group. The retry
                // branch needs two q(true) because it nests a column inside its box.
                composer.q(true);
                composer.q(false);
            } else if (!item.j) {
                // upload failed: tapping the overlay retries
                composer.c0(613883715);
                j53 overlay = p42.t(dt4.c.C(new hw5()), oc0.b(0.5F, oc0.b), rectangle);
                // (dirty & 0x1c00) == 2048 detects onRetryUpload's true value in slot 3. It
                // rebuilds u60 variant 0 together with composer.h(item).
                boolean retryChanged = (dirty & 0x1c00) == 2048 | composer.h(item);
                Object cachedRetry = composer.O();
                if (retryChanged || cachedRetry == empty) {
                    cachedRetry = new u60(onRetryUpload, item, 0);
                    composer.m0(cachedRetry);
                }
                j53 retryClickable = jc0.v(overlay, false, null, (am1) cachedRetry, 15);
                cw2 overlayPolicy = xx.d(center, false);
                int overlayKey = Long.hashCode(composer.T);
                ao3 overlayLocals = composer.l();
                j53 overlayMaterialized = v33.q0(composer, retryClickable);
                composer.g0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.p0();
                }
                i42.C(setMeasurePolicy, composer, overlayPolicy);
                i42.C(setLocals, composer, overlayLocals);
                h2.v(overlayKey, composer, setCompositeKey, composer, applyKey);
                i42.C(setModifier, composer, overlayMaterialized);
                wu centerHorizontally = zr0.p;
                // The column uses kd0.a with o01.d and zr0.p.
                ld0 columnPolicy = kd0.a(o01.d, centerHorizontally, composer, 48);
                int columnKey = Long.hashCode(composer.T);
                ao3 columnLocals = composer.l();
                j53 columnMaterialized = v33.q0(composer, base);
                composer.g0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.p0();
                }
                i42.C(setMeasurePolicy, composer, columnPolicy);
                i42.C(setLocals, composer, columnLocals);
                h2.v(columnKey, composer, setCompositeKey, composer, applyKey);
                i42.C(setModifier, composer, columnMaterialized);
                // The icon's description and the label both use R.string.upload_failed. The icon
                // is 24.0F, s52.j(0) sits between them, and the label is drawn with rc5.ERROR.
                nr0.n(r02.J(R.drawable.ic_upload_failed, 0, composer), q32.C(R.string.upload_failed, composer),
                        dt4.j(base, 24.0F), null, null, 0.0F, composer, 392, 120);
                s52.j(0, composer);
                i42.b(q32.C(R.string.upload_failed, composer), null, rc5.ERROR, null, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, null, null, composer, 384, 0, 1048570);
                composer.q(true);
                composer.q(true);
                composer.q(false);
            } else {
                composer.c0(614703448);
                composer.q(false);
            }
            // The remove button is padded by 4.0F, placed with zr0.e through dy.a, sized 22.0F and
            // shaped with op4.d over a background of oc0.b(0.6F, oc0.b).
            j53 padded = mn3.b0(base, 4.0F);
            yu topEnd = zr0.e;
            j53 closeSized = dt4.j(dy.a.a(padded, topEnd), 22.0F);
            long closeBackground = oc0.b(0.6F, oc0.b);
            ie4 circle = op4.d;
            j53 closeModifier = p42.w(p42.t(closeSized, closeBackground, circle), circle);
            // (dirty & 0x70) == 32 detects onRemove's true value in slot 1. u60 variant 1 is
            // rebuilt when it or composer.h(item) is true.
            boolean removeBits = (dirty & 0x70) == 32;
            boolean removeChanged = composer.h(item) | removeBits;
            Object cachedRemove = composer.O();
            if (removeChanged || cachedRemove == empty) {
                cachedRemove = new u60(onRemove, item, 1);
                composer.m0(cachedRemove);
            }
            j53 closeClickable = jc0.v(closeModifier, false, null, (am1) cachedRemove, 15);
            cw2 closePolicy = xx.d(center, false);
            int closeKey = Long.hashCode(composer.T);
            ao3 closeLocals = composer.l();
            j53 closeMaterialized = v33.q0(composer, closeClickable);
            composer.g0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.p0();
            }
            i42.C(setMeasurePolicy, composer, closePolicy);
            i42.C(setLocals, composer, closeLocals);
            h2.v(closeKey, composer, setCompositeKey, composer, applyKey);
            i42.C(setModifier, composer, closeMaterialized);
            long iconTint = oc0.d;
            // The ic_close icon is 12.0F and tinted with oc0.d.
            tj5.c(R.drawable.ic_close, null, dt4.j(base, 12.0F), null, iconTint, composer, 24960, 10);
            // The first q(true) closes the remove-button box and the second closes the outer box
            // opened near the start.
            composer.q(true);
            composer.q(true);
        } else {
            composer.W();
        }
        d74 scope = composer.u();
        if (scope != null) {
            // z02 variant 3 carries the four inputs; expandableOptions uses the same class as
            // variant 2.
            scope.d = new z02(item, onRemove, onOpen, onRetryUpload, changed, 3);
        }
    }

    /**
     * Shows a message with an enter transition. Visibility starts as !animate, an o70 effect
     * receives animate, onAnimationDone and the visibility state, and the row content is an r60
     * object.
     */
    public static final void animatedMessage(bo0 message, boolean isMine, boolean animate, boolean isLast,
            Map messageExtras, am1 onAnimationDone, pm1 onItemOperate, pm1 onAction, nn1 composer, int changed) {
        onItemOperate.getClass();
        onAction.getClass();
        composer.e0(1027148487);
        // Slots: message 0, isMine 1, animate 2, isLast 3, messageExtras 4, onAnimationDone 5,
        // onItemOperate 6 and onAction 7.
        int dirty = changed | (composer.h(message) ? 4 : 2) | (composer.g(isMine) ? 32 : 16)
                | (composer.g(animate) ? 256 : 128) | (composer.g(isLast) ? 2048 : 1024)
                | (composer.h(messageExtras) ? 16384 : 8192) | (composer.h(onAnimationDone) ? 131072 : 65536)
                | (composer.h(onItemOperate) ? 1048576 : 524288) | (composer.h(onAction) ? 8388608 : 4194304);
        // 0x492493 covers bit 0 and the low bit of slots 0 to 7, and 4793490 is 0x492492.
        if (composer.T(dirty & 1, (0x492493 & dirty) != 4793490)) {
            Object cachedVisible = composer.O();
            v51 empty = jh0.a;
            if (cachedVisible == empty) {
                // The visibility holder is created once from the first animate value, so a later
                // change of animate does not reset it here; only the o70 effect receives it.
                // Example: animate = false gives true from the first pass.
                cachedVisible = g32.C(!animate);
                composer.m0(cachedVisible);
            }
            h83 visibleState = (h83) cachedVisible;
            Boolean animateKey = animate;
            // effectChanged is 1 when animate's slot holds 256 or onAnimationDone's holds 131072,
            // and o70 is rebuilt then. mn3.l receives animate as its key.
            int effectChanged = ((dirty & 0x380) == 256 ? 1 : 0) | ((0x70000 & dirty) == 131072 ? 1 : 0);
            Object cachedEffect = composer.O();
            if (effectChanged != 0 || cachedEffect == empty) {
                cachedEffect = new o70(animate, onAnimationDone, visibleState, null);
                composer.m0(cachedEffect);
            }
            mn3.l((pm1) cachedEffect, composer, animateKey);
            boolean visible = (Boolean) visibleState.getValue();
            vo0 easing = d51.a;
            // The slide uses b92.X with 400 and easing d51.a; the fade below uses pj5(300, 100,
            // easing).
            pj5 slideSpec = b92.X(400, 0, easing, 2);
            int mineChanged = (dirty & 0x70) != 32 ? 0 : 1;
            Object cachedOffset = composer.O();
            // q60 is rebuilt only when isMine's slot holds 32, and it is wrapped by q81 with mode
            // 0 as the slide's offset.
            if (mineChanged != 0 || cachedOffset == empty) {
                cachedOffset = new q60(isMine);
                composer.m0(cachedOffset);
            }
            lm1 initialOffset = (lm1) cachedOffset;
            sj5 defaultEnter = r81.a;
            q81 slideOffset = new q81(initialOffset, 0);
            // Enter combines the slide through pt4 with r81.a over the pj5 spec, and the exit
            // argument is null. r60 takes isMine first here, a different argument order from the
            // r60 in messageRow.
            jc0.c(visible, null,
                    new w81(new ci5(null, new pt4(slideOffset, slideSpec), null, null, null, 125))
                    .a(r81.a(new pj5(300, 100, easing), 2)),
                    null, null,
                    tj5.C(-553625185, new r60(isMine, message, isLast, messageExtras, onItemOperate, onAction),
                    composer), composer, 196608, 26);
        } else {
            composer.W();
        }
        d74 scope = composer.u();
        if (scope != null) {
            scope.d = new s60(message, isMine, animate, isLast, messageExtras, onAnimationDone, onItemOperate, onAction,
                    changed);
        }
    }

    /**
     * Lays out the message list in a box: a q70 load effect, a list driven by an h60 content
     * object, a scroll-to-bottom button, a status banner through showSlideTransition and the
     * upload strip through showUploadList.
     */
    public static final void messageList(List messages, boolean isResponding, vo2 loadStatus, yk2 listState,
            Set selectedIds, List mediaList, Map messageExtras, boolean inputEnabled, is5 status, String currentText,
            am1 onScrollTop, lm1 onRemoveMedia, pm1 onOpenFile, pm1 onItemOperate, lm1 onRetryUpload,
            lm1 onAnimationDone, am1 onStatusAction, nn1 composer, int changed) {
        // getClass guards most reference arguments; loadStatus, currentText and onScrollTop are
        // not among them.
        messages.getClass();
        listState.getClass();
        selectedIds.getClass();
        mediaList.getClass();
        messageExtras.getClass();
        status.getClass();
        onRemoveMedia.getClass();
        onOpenFile.getClass();
        onItemOperate.getClass();
        onRetryUpload.getClass();
        onAnimationDone.getClass();
        onStatusAction.getClass();
        composer.e0(896554385);
        // Slots: messages 0, loadStatus 2, listState 3 and selectedIds 4, then mediaList 5,
        // messageExtras 6, inputEnabled 7, status 8 and currentText 9. isResponding is never
        // folded in and reaches only j60.
        int dirty = changed | (composer.h(messages) ? 4 : 2) | (composer.h(loadStatus) ? 256 : 128)
                | (composer.f(listState) ? 2048 : 1024) | (composer.h(selectedIds) ? 16384 : 8192);
        dirty = dirty | (composer.h(mediaList) ? 131072 : 65536);
        dirty = dirty | (composer.h(messageExtras) ? 1048576 : 524288) | (composer.g(inputEnabled) ? 8388608 : 4194304)
                | (composer.f(status) ? 67108864 : 33554432) | (composer.f(currentText) ? 536870912 : 268435456);
        // dirty1 slots: onScrollTop 0, onRemoveMedia 1, onOpenFile 2, onItemOperate 3,
        // onRetryUpload 4, onAnimationDone 5 and onStatusAction 6.
        int dirty1 = (composer.h(onScrollTop) ? 4 : 2) | (composer.h(onRemoveMedia) ? 32 : 16)
                | (composer.h(onOpenFile) ? 256 : 128) | (composer.h(onItemOperate) ? 2048 : 1024)
                | (composer.h(onRetryUpload) ? 16384 : 8192) | (composer.h(onAnimationDone) ? 131072 : 65536)
                | (composer.h(onStatusAction) ? 1048576 : 524288);
        // 0x12492483 is 0x12492493 without bit 4, so slot 1 is left out of the test, matching the
        // absent isResponding; 306783362 is 0x12492482.
        if (composer.T(dirty & 1, (dirty & 0x12492483) != 306783362 || (0x92493 & dirty1) != 599186)) {
            composer.Y();
            if ((changed & 1) != 0 && !composer.B()) {
                composer.W();
            }
            composer.r();
            Object cachedScope = composer.O();
            v51 empty = jh0.a;
            if (cachedScope == empty) {
                cachedScope = mn3.F(composer);
                composer.m0(cachedScope);
            }
            xm0 scope = (xm0) cachedScope;
            int listStateBits = dirty & 0x1c00;
            // listStateBits == 2048 and scrollTopBits == 4 detect true values for listState and
            // onScrollTop. Together with composer.h(loadStatus), they rebuild q70.
            boolean loadChanged = listStateBits == 2048 | composer.h(loadStatus);
            int scrollTopBits = dirty1 & 0xe;
            boolean loadEffectChanged = loadChanged | scrollTopBits == 4;
            Object cachedLoadEffect = composer.O();
            if (loadEffectChanged || cachedLoadEffect == empty) {
                cachedLoadEffect = new q70(listState, loadStatus, onScrollTop, null, 0);
                composer.m0(cachedLoadEffect);
            }
            // mn3.m receives listState and loadStatus as keys along with the q70 effect.
            mn3.m(listState, loadStatus, (pm1) cachedLoadEffect, composer);
            zd1 fillMaxSize = dt4.c;
            cw2 boxPolicy = xx.d(zr0.c, false);
            int compositeKey = Long.hashCode(composer.T);
            ao3 locals = composer.l();
            j53 materialized = v33.q0(composer, fillMaxSize);
            gh0.c0.getClass();
            zh0 factory = fh0.b;
            composer.g0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.p0();
            }
            i42.C(fh0.e, composer, boxPolicy);
            i42.C(fh0.d, composer, locals);
            i42.w(composer, compositeKey, fh0.f);
            i42.z(fh0.g, composer);
            i42.C(fh0.c, composer, materialized);
            jj3 contentPadding = mn3.q(0.0F, 1);
            // Every value h60 captures appears among these checks. Example: a change reported only
            // for onItemOperate sets dirty1's slot 3 to 2048, which makes itemsChanged true and
            // rebuilds h60.
            boolean contentChanged = composer.h(messages) | (dirty & 0x70000000) == 536870912
                    | composer.h(selectedIds) | composer.h(messageExtras) | (0x70000 & dirty1) == 131072;
            int openFileBits = dirty1 & 0x380;
            boolean itemsChanged = contentChanged | openFileBits == 256 | (dirty1 & 0x1c00) == 2048
                    | composer.h(loadStatus) | listStateBits == 2048 | scrollTopBits == 4;
            Object cachedContent = composer.O();
            if (itemsChanged || cachedContent == empty) {
                h60 content = new h60(messages, currentText, selectedIds, messageExtras, onAnimationDone, onOpenFile,
                        onItemOperate, loadStatus, listState, onScrollTop);
                composer.m0(content);
                cachedContent = content;
            }
            // dirty >> 6 & 0x70 moves listState's slot from bits 10-12 to bits 4-6, for example
            // 2048 >> 6 = 32.
            b12.c(dirty >> 6 & 0x70 | 0xc06, 496, null, null, null, null, (lm1) cachedContent, composer, listState,
                    fillMaxSize, contentPadding, true, false);
            Object cachedShowScroll = composer.O();
            if (cachedShowScroll == empty) {
                // The show-button state is built once from the first listState through i60 and is
                // not rebuilt afterwards.
                cachedShowScroll = g32.s(new i60(listState, 0));
                composer.m0(cachedShowScroll);
            }
            boolean showScrollButton = (Boolean) ((wy4) cachedShowScroll).getValue();
            // The rf variant 8 click captures scope and listState and is rebuilt when either is
            // reported.
            boolean scrollChanged = composer.h(scope) | listStateBits == 2048;
            Object cachedScrollClick = composer.O();
            if (scrollChanged || cachedScrollClick == empty) {
                cachedScrollClick = new rf(8, scope, listState);
                composer.m0(cachedScrollClick);
            }
            am1 onScrollToBottom = (am1) cachedScrollClick;
            yu bottomCenter = zr0.j;
            dy boxScope = dy.a;
            g53 base = g53.a;
            // Passes changed 0, so scrollToBottomButton checks all its arguments itself; the
            // button is placed with zr0.j in the box.
            scrollToBottomButton(0, onScrollToBottom, composer, boxScope.a(base, bottomCenter), showScrollButton);
            // The qt state is rebuilt when status's slot holds 67108864 or inputEnabled's holds
            // 8388608.
            boolean showStatusChanged = (dirty & 0xe000000) == 67108864 | (dirty & 0x1c00000) == 8388608;
            Object cachedShowStatus = composer.O();
            if (showStatusChanged || cachedShowStatus == empty) {
                cachedShowStatus = g32.s(new qt(status, 1, inputEnabled));
                composer.m0(cachedShowStatus);
            }
            // dirty >> 21 & 0x70 moves status from slot 8 to slot 1 (67108864 >> 21 = 32). dirty1
            // >> 12 & 0x380 moves onStatusAction from slot 6 to slot 2 (1048576 >> 12 = 256).
            // Slots 0 and 3 stay zero, so visible and modifier are checked inside.
            showSlideTransition((Boolean) ((wy4) cachedShowStatus).getValue(), status, onStatusAction,
                    boxScope.a(base, zr0.d), composer, dirty >> 21 & 0x70 | dirty1 >> 12 & 0x380);
            // The flags move mediaList from slot 5 to slot 0 (131072 >> 15 = 4) and onRetryUpload
            // from slot 4 to slot 3 (16384 >> 3 = 2048). onRemoveMedia and onOpenFile stay in
            // slots 1 and 2, and modifier's slot stays zero.
            showUploadList(mediaList, onRemoveMedia, onOpenFile, onRetryUpload, boxScope.a(base, zr0.i), composer,
                    dirty >> 15 & 0xe | dirty1 & 0x70 | openFileBits | dirty1 >> 3 & 0x1c00);
            // q(true) closes the box opened before the list.
            composer.q(true);
        } else {
            composer.W();
        }
        d74 scope = composer.u();
        if (scope != null) {
            scope.d = new j60(messages, isResponding, loadStatus, listState, selectedIds, mediaList, messageExtras,
                    inputEnabled, status, currentText, onScrollTop, onRemoveMedia, onOpenFile, onItemOperate,
                    onRetryUpload, onAnimationDone, onStatusAction, changed);
        }
    }

    /**
     * Holds an expanded flag that starts false and is cached once, and shares it with a u content
     * object inside jx.e that also receives items and all three callbacks.
     */
    public static final void expandableOptions(List items, am1 onToggle, lm1 onItemClick, lm1 onItemAction,
            nn1 composer, int changed) {
        items.getClass();
        onToggle.getClass();
        onItemClick.getClass();
        onItemAction.getClass();
        composer.e0(-1408333653);
        // Slots: items 0, onToggle 1, onItemClick 2 and onItemAction 3, tested with 0x493 and
        // 1170.
        int dirty = changed | (composer.h(items) ? 4 : 2) | (composer.h(onToggle) ? 32 : 16)
                | (composer.h(onItemClick) ? 256 : 128) | (composer.h(onItemAction) ? 2048 : 1024);
        if (composer.T(dirty & 1, (dirty & 0x493) != 1170)) {
            Object cachedExpanded = composer.O();
            if (cachedExpanded == jh0.a) {
                cachedExpanded = g32.C(Boolean.FALSE);
                composer.m0(cachedExpanded);
            }
            h83 expandedState = (h83) cachedExpanded;
            jx.e(null, null, null, false, 8.0F,
                    tj5.C(-1211134252, new u(items, onItemClick, onItemAction, onToggle, expandedState), composer),
                    composer, 196608, 15);
        } else {
            composer.W();
        }
        d74 scope = composer.u();
        if (scope != null) {
            scope.d = new z02(items, onToggle, onItemClick, onItemAction, changed, 2);
        }
    }

    /**
     * Unlike most functions here, each argument is checked only when the caller left its slot
     * zero. A filled slot is taken as is, so messageList's call causes only visible and modifier
     * to be checked.
     */
    public static final void showSlideTransition(boolean visible, is5 status, am1 onAction, j53 modifier,
            nn1 composer, int changed) {
        status.getClass();
        onAction.getClass();
        composer.e0(-12317328);
        int dirty;
        // (changed & 6) == 0 means slot 0 is empty, and the same test applies to the 0x30, 0x180
        // and 0xc00 slots below.
        if ((changed & 6) == 0) {
            dirty = (composer.g(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(status) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onAction) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(modifier) ? 2048 : 1024;
        }
        if (composer.T(dirty & 1, (dirty & 0x493) != 1170)) {
            // Enter combines a fade over 300 with a slide from q81(h50(5), 1) over a 300 spec.
            // Exit combines a fade over 200 with a slide from q81(h50(6), 3) over a 200 spec. Both
            // offset objects are cached once and never rebuilt.
            w81 fadeIn = r81.a(b92.X(300, 0, null, 6), 2);
            vo0 easing = d51.a;
            pj5 enterSpec = b92.X(300, 0, easing, 2);
            Object cachedEnterOffset = composer.O();
            v51 empty = jh0.a;
            if (cachedEnterOffset == empty) {
                cachedEnterOffset = new h50(5);
                composer.m0(cachedEnterOffset);
            }
            lm1 enterOffset = (lm1) cachedEnterOffset;
            q81 enterSlide = new q81(enterOffset, 1);
            w81 enter = fadeIn.a(new w81(new ci5(null, new pt4(enterSlide, enterSpec), null, null, null, 125)));
            ua1 fadeOut = r81.b(b92.X(200, 0, null, 6), 2);
            pj5 exitSpec = b92.X(200, 0, easing, 2);
            Object cachedExitOffset = composer.O();
            if (cachedExitOffset == empty) {
                cachedExitOffset = new h50(6);
                composer.m0(cachedExitOffset);
            }
            lm1 exitOffset = (lm1) cachedExitOffset;
            q81 exitSlide = new q81(exitOffset, 3);
            // dirty >> 6 & 0x70 moves modifier from slot 3 to slot 1 (2048 >> 6 = 32), matching
            // modifier as jc0.c's second argument.
            jc0.c(visible, modifier, enter,
                    fadeOut.a(new ua1(new ci5(null, new pt4(exitSlide, exitSpec), null, null, null, 125))), null,
                    tj5.C(-1242265528, new k60(status, onAction, 0), composer), composer,
                    dirty & 0xe | 0x30000 | dirty >> 6 & 0x70, 16);
        } else {
            composer.W();
        }
        d74 scope = composer.u();
        if (scope != null) {
            // l60 receives the four inputs and the caller's changed.
            scope.d = new l60(visible, status, onAction, modifier, changed);
        }
    }

    /**
     * Shows the upload strip only while items is non-empty, with the same fade-and-scale enter and
     * exit as scrollToBottomButton, and draws the entries through an ItemListRenderer object
     * (variant 0).
     */
    public static final void showUploadList(List items, lm1 onRemove, pm1 onOpen, lm1 onRetryUpload, j53 modifier,
            nn1 composer, int changed) {
        items.getClass();
        onRemove.getClass();
        onOpen.getClass();
        onRetryUpload.getClass();
        composer.e0(37246489);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onRemove) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onOpen) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onRetryUpload) ? 2048 : 1024;
        }
        // modifier takes slot 4, and the mask 0x2493 with pattern 9362 then covers slots 0 to 4.
        dirty = (changed & 0x6000) == 0 ? dirty | (composer.f(modifier) ? 16384 : 8192) : dirty;
        if (composer.T(dirty & 1, (dirty & 0x2493) != 9362)) {
            // An empty list makes visibility false and hides the strip. dirty >> 9 & 0x70 moves
            // modifier from slot 4 to slot 1 (16384 >> 9 = 32).
            jc0.c(!((Collection) items).isEmpty(), modifier,
                    r81.a(b92.X(300, 0, null, 6), 2).a(r81.c(b92.Q(0.5F, 200.0F, null, 4), 0.8F, 4)),
                    r81.b(b92.X(200, 0, null, 6), 2).a(r81.d(b92.X(200, 0, null, 6), 0.8F, 4)), null,
                    tj5.C(552459841, new ItemListRenderer(items, onRemove, onOpen, onRetryUpload, 0), composer), composer,
                    dirty >> 9 & 0x70 | 0x30000, 16);
        } else {
            composer.W();
        }
        d74 scope = composer.u();
        if (scope != null) {
            scope.d = new lp(items, onRemove, onOpen, onRetryUpload, modifier, changed);
        }
    }

    /**
     * Puts an a60 object built from onSelect and onDismiss inside jx.e with 8.0F.
     */
    public static final void optionPanel(am1 onDismiss, lm1 onSelect, nn1 composer, int changed) {
        onDismiss.getClass();
        onSelect.getClass();
        composer.e0(2136551369);
        int dirty = (composer.h(onDismiss) ? 4 : 2) | changed | (composer.h(onSelect) ? 32 : 16);
        // Two slots only: mask 0x13 keeps bit 0 and the low bits of slots 0 and 1, with pattern 18
        // = 0x12.
        if (composer.T(dirty & 1, (dirty & 0x13) != 18)) {
            jx.e(null, null, null, false, 8.0F, tj5.C(-1541266318, new a60(onSelect, onDismiss), composer), composer,
                    196608, 15);
        } else {
            composer.W();
        }
        d74 scope = composer.u();
        if (scope != null) {
            // g0 variant 9 carries both callbacks and the caller's changed.
            scope.d = new g0(onDismiss, onSelect, changed, 9);
        }
    }
}
