/*
 * Holds every argument of a login composable's call, so a restart can repeat that call exactly.
 * kind chooses the target, and any value other than 0 goes to AuthPageContent. The force argument
 * is ignored: the stored changed flags, not the caller's, decide the flags of the new call.
 */
package unnamed;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.VerifyListener;

/**
 * The restart lambdas of the login screen's functions: kind 0 re-runs LoginScreenKt.LoginScaffold,
 * kind 1 LoginScreenKt.AuthPageContent, with the arguments they were called with and the caller's
 * changed flags turned into "unchanged" ones.
 */
public final class LoginScreenRestarter implements pm1 {
    public final boolean isDarkTheme;
    public final boolean stateFlag;
    public final AuthPageEventListener authPageEventListener;
    public final VerifyListener verifyListener;
    public final am1 onWechatLoginClick;
    public final am1 onSmsLoginClick;
    public final lm1 onCallPhone;
    public final int changed;
    public final int kind;

    public LoginScreenRestarter(boolean isDarkTheme, boolean stateFlag, AuthPageEventListener authPageEventListener,
            VerifyListener verifyListener, am1 onWechatLoginClick, am1 onSmsLoginClick, lm1 onCallPhone, int changed, int kind) {
        this.isDarkTheme = isDarkTheme;
        this.stateFlag = stateFlag;
        this.authPageEventListener = authPageEventListener;
        this.verifyListener = verifyListener;
        this.onWechatLoginClick = onWechatLoginClick;
        this.onSmsLoginClick = onSmsLoginClick;
        this.onCallPhone = onCallPhone;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object m(Object composer, Object force) {
        // Sets bit 1 of the stored flags before handing them to s52.J; e.g. stored 6 becomes 7.
        int flags = s52.J(changed | 1);
        // Only 0 selects LoginScaffold; every other kind, not just 1, falls to the else branch.
        if (kind == 0) {
            LoginScreenKt.LoginScaffold(isDarkTheme, stateFlag, authPageEventListener, verifyListener, onWechatLoginClick,
                    onSmsLoginClick, onCallPhone, (nn1) composer, flags);
        } else {
            LoginScreenKt.AuthPageContent(isDarkTheme, stateFlag, authPageEventListener, verifyListener, onWechatLoginClick,
                    onSmsLoginClick, onCallPhone, (nn1) composer, flags);
        }
        return kotlin.Unit.INSTANCE;
    }
}
