/*
 * Composes the login scaffold's body as one box that fills the page and centres its children,
 * adding the scaffold's padding only when it arrives as PaddingValues. Inside, s52.p is composed
 * only while stateFlag is set, and AuthPageContent is always composed with every stored field
 * passed on. When the changed flags allow, the whole body is skipped with skipToGroupEnd.
 */
package unnamed;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.VerifyListener;

/**
 * The content of the login scaffold (paddingValues, composer, changed): a page-filling box that
 * shows a progress indicator while the one-tap page is being prepared ({@code stateFlag}) and
 * starts the carrier's one-tap page (LoginScreenKt.AuthPageContent, which builds the page's custom
 * views and calls loginAuth).
 */
public final class LoginScaffoldContent implements qm1 {
    public final boolean isDarkTheme;
    public final boolean stateFlag;
    public final AuthPageEventListener authPageEventListener;
    public final VerifyListener verifyListener;
    public final am1 onWechatLoginClick;
    public final am1 onSmsLoginClick;
    public final lm1 onCallPhone;

    public LoginScaffoldContent(boolean isDarkTheme, boolean stateFlag, AuthPageEventListener authPageEventListener,
            VerifyListener verifyListener, am1 onWechatLoginClick, am1 onSmsLoginClick, lm1 onCallPhone) {
        this.isDarkTheme = isDarkTheme;
        this.stateFlag = stateFlag;
        this.authPageEventListener = authPageEventListener;
        this.verifyListener = verifyListener;
        this.onWechatLoginClick = onWechatLoginClick;
        this.onSmsLoginClick = onSmsLoginClick;
        this.onCallPhone = onCallPhone;
    }

    @Override
    public Object c(Object padding, Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // When the caller's flags carry no state for padding (bits 2 and 4 both clear), the
        // composer is asked: 4 if padding differs from last time, 2 if not.
        if ((changed & 6) == 0) {
            changed |= composer.changed(padding) ? 4 : 2;
        }
        // Skipping is possible only with bits 16 and 2 set and bit 1 clear: changed 18 gives 18 &
        // 0x13 = 18, while changed 4 gives 0 and runs the body.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            UiModifier modifier = UiModifiers.fillMaxSize(ModifierCompanion.INSTANCE, 1f);
            if (padding instanceof PaddingValues) {
                modifier = UiModifiers.padding(modifier, (PaddingValues) padding);
            }
            UiNodes.begin(composer, LayoutPolicies.box(AlignmentValues.Center, false), modifier);
            // Each branch opens a group with its own key, so toggling stateFlag swaps one group
            // for the other instead of misaligning the groups that follow.
            if (stateFlag) {
                composer.startReplaceGroup(-1843177001);
                s52.p(36f, 0L, false, composer, 0, 2);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1843177002);
                composer.endReplaceGroup();
            }
            LoginScreenKt.AuthPageContent(isDarkTheme, stateFlag, authPageEventListener, verifyListener, onWechatLoginClick,
                    onSmsLoginClick, onCallPhone, composer, 0);
            UiNodes.end(composer);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
