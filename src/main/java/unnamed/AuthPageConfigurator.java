/*
 * A coroutine body that configures and opens the one-tap phone-number login page of the
 * JVerification SDK. invoke builds a fresh copy bound to the given continuation through create and
 * runs invokeSuspend at once. invokeSuspend has no suspension point, so it finishes in one pass.
 * It first builds a JVerifyUIConfig whose background, icons and colors follow darkMode, and
 * attaches three custom views. It then installs that config globally before calling loginAuth, so
 * the page that loginAuth opens uses it. Results arrive only through the supplied listeners.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.VerifyListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public final class AuthPageConfigurator extends BaseContinuation implements ComposableFunction {
    public final Context context;
    public final boolean darkMode;
    public final ImageView navReturnView;
    public final TextView sloganView;
    public final AuthPageEventListener authListener;
    public final VerifyListener verifyListener;
    public final Function0 firstContentView;
    public final TextView firstCustomView;
    public final Function0 secondContentView;
    public final TextView secondCustomView;
    public final Function1 customViewHolder;
    public final LifecycleOwner lifecycleOwner;
    public final ImageView thirdCustomView;

    public AuthPageConfigurator(Context context, boolean darkMode, ImageView navReturnView, TextView sloganView, AuthPageEventListener authListener, VerifyListener verifyListener, Function0 firstContentView, TextView firstCustomView, Function0 secondContentView, TextView secondCustomView, Function1 customViewHolder, LifecycleOwner lifecycleOwner, ImageView thirdCustomView, Continuation continuation) {
        // The 2 matches the two arguments that invoke receives: the scope and the continuation.
        super(2, continuation);
        this.context = context;
        this.darkMode = darkMode;
        this.navReturnView = navReturnView;
        this.sloganView = sloganView;
        this.authListener = authListener;
        this.verifyListener = verifyListener;
        this.firstContentView = firstContentView;
        this.firstCustomView = firstCustomView;
        this.secondContentView = secondContentView;
        this.secondCustomView = secondCustomView;
        this.customViewHolder = customViewHolder;
        this.lifecycleOwner = lifecycleOwner;
        this.thirdCustomView = thirdCustomView;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        CoroutineScopeRef scope = (CoroutineScopeRef)arg1;
        // create ignores the scope and copies every captured field into a new instance tied to the
        // continuation in arg2.
        AuthPageConfigurator configurator = (AuthPageConfigurator)this.create((Continuation)arg2, scope);
        Unit unit = Unit.INSTANCE;
        // The value returned by invokeSuspend is dropped, and Unit is returned whether or not the
        // login succeeds.
        configurator.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        ImageView thirdCustomView = this.thirdCustomView;
        return new AuthPageConfigurator(context, darkMode, navReturnView, sloganView, authListener, verifyListener, firstContentView, firstCustomView, secondContentView, secondCustomView, this.customViewHolder, lifecycleOwner, thirdCustomView, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Preconditions.throwOnFailure(result);
        JVerifyUIConfig.Builder uiBuilder = new JVerifyUIConfig.Builder();
        boolean darkMode = this.darkMode;
        // Image resources are named by string, and dark mode swaps in the "_dark" variant, for
        // example "auth_login_bg_main_dark".
        JVerifyUIConfig.Builder bgBuilder = uiBuilder.setAuthBGImgPath(darkMode ? "auth_login_bg_main_dark" : "auth_login_bg_main").setStatusBarColorWithNav(true);
        // The status and navigation bars use dark icons only when the page is light, so they stay
        // readable against the #FFFFFF bar.
        boolean lightMode = !darkMode;
        // The vertical offsets stack the elements downward: number field at 180, slogan at 215 and
        // login button at 250, with the logo pulled up by 10. The privacy box starts unchecked and
        // the privacy check dialog is disabled, yet its look is still set. The two PrivacyBean
        // entries are joined by the separator given as the third argument.
        JVerifyUIConfig.Builder styledBuilder = bgBuilder.setStatusBarDarkMode(lightMode).setNavBarDarkMode(lightMode).setNavColor(darkMode ? Color.parseColor("#131313") : Color.parseColor("#FFFFFF")).setNavText("\u624b\u673a\u53f7\u7801\u5feb\u6377\u767b\u5f55/\u6ce8\u518c").setNavTextColor(darkMode ? Color.parseColor("#E6E6E6") : Color.parseColor("#000000")).setNavTextBold(true).setNavTextSize(18).setNavReturnImgPath(darkMode ? "auth_login_close_dark" : "auth_login_close").setLogoHidden(false).setLogoWidth(150).setLogoHeight(150).setLogoOffsetY(-10).setLogoImgPath("auth_login_logo").setNumberColor(darkMode ? Color.parseColor("#E6E6E6") : Color.parseColor("#000000")).setNumberTextBold(true).setLogBtnText("\u672c\u673a\u53f7\u7801\u767b\u5f55").setLogBtnTextColor(Color.parseColor("#FFFFFF")).setLogBtnImgPath("auth_login_bg_btn_login").setAppPrivacyColor(Color.parseColor(darkMode ? "#9E9E9E" : "#999999"), Color.parseColor("#3D84B8")).setPrivacyNameAndUrlBeanList(CollectionUtils.listOf(new PrivacyBean[]{new PrivacyBean("\u7528\u6237\u534f\u8bae", "https://www.app.example/index/index/userxy", "\u3001"), new PrivacyBean("\u9690\u79c1\u653f\u7b56", "https://www.app.example/index/index/userys", "\u3001")})).enableHintToast(true, this.lifecycleOwner).setSloganTextColor(darkMode ? Color.parseColor("#E6E6E6") : Color.parseColor("#000000")).setNumFieldOffsetY(180).setSloganOffsetY(215).setSloganTextSize(12).setLogBtnOffsetY(250).setNumberSize(20).setPrivacyState(false).setNavTransparent(false).setNavReturnBtnHidden(false).setLogBtnHeight(45).setLogBtnWidth(300).setPrivacyText("\u6ce8\u518c\u5373\u8868\u793a\u540c\u610f", "").setPrivacyCheckboxHidden(false).setPrivacyNavReturnBtn(this.navReturnView).setPrivacyMarginL(30).setPrivacyMarginR(30).setPrivacyMarginB(50).setPrivacyNavColor(darkMode ? Color.parseColor("#131313") : Color.parseColor("#FFFFFF")).setPrivacyNavTitleTextColor(Color.parseColor(!darkMode ? "#333333" : "#E6E6E6")).setPrivacyCheckDialogBackgroundColor(darkMode ? Color.parseColor("#131313") : Color.parseColor("#FFFFFF")).setPrivacyWithBookTitleMark(true).setPrivacyStatusBarColorWithNav(true).setPrivacyStatusBarDarkMode(true).setPrivacyCheckboxInCenter(true).setPrivacyTextCenterGravity(true).setPrivacyTextSize(12).setPrivacyCheckboxSize(20).setNeedStartAnim(false).setNeedCloseAnim(true).setNavReturnBtnOffsetX(25).setCheckedImgPath("auth_login_check_select").setUncheckedImgPath("auth_login_check_normal").enablePrivacyCheckDialog(false).setPrivacyCheckDialogLogBtnImgPath("auth_login_bg_btn_login").setPrivacyCheckDialogTitleTextSize(16).setPrivacyCheckDialogContentTextSize(12).setprivacyCheckDialogGravity(48).setPrivacyCheckDialogOffsetY(295);
        // The click handler for firstCustomView wraps secondContentView in dispatcher kind 4.
        // firstContentView is not passed anywhere in this method.
        CallbackDispatcher secondContentCallback = new CallbackDispatcher(4, this.secondContentView);
        JVerifyUIConfig.Builder customViewBuilder = styledBuilder.addCustomView(this.firstCustomView, false, secondContentCallback);
        // secondCustomView gets dispatcher kind 5 around customViewHolder. thirdCustomView is
        // added with a null listener, so it has no click handler here.
        CallbackDispatcher customViewCallback = new CallbackDispatcher(5, this.customViewHolder);
        JVerificationInterface.setCustomUIWithConfig(customViewBuilder.addCustomView(this.secondCustomView, false, customViewCallback).addCustomView(this.thirdCustomView, false, null).build());
        LoginSettings settings = new LoginSettings();
        // With auto-finish off, the login page stays open after a result until it is closed
        // elsewhere.
        settings.setAutoFinish(false);
        // The timeout is 15000 milliseconds, that is, 15 seconds.
        settings.setTimeout(15000);
        settings.setAuthPageEventListener(this.authListener);
        // This call only starts the flow. Page events go to authListener and the verification
        // result goes to verifyListener.
        JVerificationInterface.loginAuth(this.context, settings, this.verifyListener);
        return Unit.INSTANCE;
    }
}
