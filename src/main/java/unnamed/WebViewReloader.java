/*
 * Coroutine block that, when resumed, either launches a ScopedAction in a stored scope or reloads
 * a web view and runs a callback. For kinds 0 and 1, first and second hold an ActiveState and a
 * CoroutineScopeHandle. For kind 2, they hold a NoArgFunction and a ValueHolder wrapping the
 * WebView. invoke builds a fresh copy through create and runs its invokeSuspend at once, so each
 * call works on its own instance with the caller's continuation.
 */
package unnamed;

import android.webkit.WebView;

/**
 * Suspend block with three variants: kinds 0 and 1 launch a follow-up
 * action in the given scope when the state is active and the flag is
 * not set; kind 2 reloads the web view and runs the callback when the
 * flag is set.
 */
public final class WebViewReloader extends CoroutineBlock implements BinaryFunction {
    public final int kind;
    public final boolean flag;
    public final Object first;
    public final Object second;

    public WebViewReloader(boolean flag, Object first, Object second, ContinuationHandle continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        CoroutineScopeHandle scopeHandle = (CoroutineScopeHandle) scope;
        ContinuationHandle handle = (ContinuationHandle) continuation;
        // All three kinds take the same path. The scope argument reaches create only as its unused
        // value, so the scope actually used is the one stored in second.
        switch (kind) {
            case 0:
                {
                    ((WebViewReloader) create(handle, scopeHandle)).invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    ((WebViewReloader) create(handle, scopeHandle)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ((WebViewReloader) create(handle, scopeHandle)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final ContinuationHandle create(ContinuationHandle continuation, Object value) {
        switch (kind) {
            case 0:
                {
                    ActiveState state = (ActiveState) this.first;
                    CoroutineScopeHandle scope = (CoroutineScopeHandle) this.second;
                    // Each copy keeps the kind, flag and both stored objects; only the
                    // continuation is new.
                    return new WebViewReloader(flag, state, scope, continuation, 0);
                }
            case 1:
                {
                    ActiveState state = (ActiveState) this.first;
                    CoroutineScopeHandle scope = (CoroutineScopeHandle) this.second;
                    return new WebViewReloader(flag, state, scope, continuation, 1);
                }
            default:
                {
                    NoArgFunction callback = (NoArgFunction) this.first;
                    ValueHolder webView = (ValueHolder) this.second;
                    return new WebViewReloader(flag, callback, webView, continuation, 2);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        Object first = this.first;
        Object second = this.second;
        boolean flag = this.flag;
        switch (kind) {
            case 0:
                {
                    ActiveState state = (ActiveState) first;
                    // The result is passed to ResultChecks.throwOnFailure before any launch is
                    // considered.
                    ResultChecks.throwOnFailure(result);
                    // A launch happens only when flag is false and the state is still active.
                    // Kinds 0 and 1 differ only in the kind, 0 or 9, given to the ScopedAction.
                    if (!flag && state.isActive()) {
                        CoroutineUtils.launch((CoroutineScopeHandle) second, null, new ScopedAction(state, null, 0), 3);
                    }
                    return unit;
                }
            case 1:
                {
                    ActiveState state = (ActiveState) first;
                    ResultChecks.throwOnFailure(result);
                    if (!flag && state.isActive()) {
                        CoroutineUtils.launch((CoroutineScopeHandle) second, null, new ScopedAction(state, null, 9), 3);
                    }
                    return unit;
                }
            default:
                ResultChecks.throwOnFailure(result);
                // Here the flag works the other way round: the work runs only when it is true.
                if (flag) {
                    WebView webView = (WebView) ((ValueHolder) second).getValue();
                    // The holder may contain no WebView. In that case the reload is skipped, but
                    // the callback still runs.
                    if (webView != null) {
                        webView.reload();
                    }
                    ((NoArgFunction) first).invoke();
                }
                return unit;
        }
    }
}
