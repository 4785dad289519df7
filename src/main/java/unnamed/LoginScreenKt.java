/*
 * Builds the login screen in three layers, each taking an nn1 composer and a changed bitmask.
 * LoginViewModelContent obtains a LoginViewModel, decides the dark theme and caches three
 * view-model callbacks before calling LoginScaffold, which captures every value in a
 * LoginScaffoldContent handed to jc0.e. AuthPageContent creates plain Android views and gives
 * them, with the listeners and callbacks, to an AuthPageConfigurator. Each layer calls
 * composer.W() instead of its work when its mask test fails, then stores a restart object on the
 * scope from composer.u() when that scope is non-null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.gz91.ai.R;

public abstract class LoginScreenKt {
    public static final void AuthPageContent(boolean isDarkTheme, boolean stateFlag, AuthPageEventListener authPageEventListener, VerifyListener verifyListener, am1 onWechatLoginClick, am1 onSmsLoginClick, lm1 onCallPhone, nn1 composer, int changed) {
        composer.e0(-756420016);
        // Each argument but stateFlag adds its higher bit when its composer check returns true,
        // else the lower: isDarkTheme 4 or 2, then 256/128, 2048/1024, 16384/8192, 131072/65536
        // and 1048576/524288 for the listeners and callbacks in order.
        int dirty = (composer.g(isDarkTheme) ? 4 : 2) | changed | (composer.h(authPageEventListener) ? 256 : 128) | (composer.h(verifyListener) ? 2048 : 1024) | (composer.h(onWechatLoginClick) ? 16384 : 8192) | (composer.h(onSmsLoginClick) ? 131072 : 65536) | (composer.h(onCallPhone) ? 1048576 : 524288);
        // 0x92483 keeps bit 0 and all those pairs; the masked value equals 599170 (0x92482, that
        // is 2|128|1024|8192|65536|524288) only when bit 0 is clear and every pair holds its lower
        // bit, so any higher bit leads into the view building.
        if (composer.T(dirty & 1, (0x92483 & dirty) != 599170)) {
            Context context = (Context) composer.j(nb.b);
            TextView wechatLoginView = new TextView(context);
            wechatLoginView.setText("微信一键登录");
            wechatLoginView.setTextColor(Color.parseColor(isDarkTheme ? "#E6E6E6" : "#333333"));
            wechatLoginView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_wx_login, 0, 0, 0);
            wechatLoginView.setPadding(dpToPx(80, context), dpToPx(12, context), dpToPx(80, context), dpToPx(12, context));
            wechatLoginView.setBackgroundResource(R.drawable.auth_login_bg_wechat_login);
            wechatLoginView.setTextSize(14.0f);
            wechatLoginView.setGravity(17);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the button spans the parent minus 20dp
            // per side at 310dp from the top, and the sms view repeats this at 360dp.
            RelativeLayout.LayoutParams wechatParams = new RelativeLayout.LayoutParams(-1, -2);
            wechatParams.leftMargin = dpToPx(20, context);
            wechatParams.topMargin = dpToPx(310, context);
            wechatParams.rightMargin = dpToPx(20, context);
            wechatLoginView.setLayoutParams(wechatParams);
            TextView smsLoginView = new TextView(context);
            smsLoginView.setText("验证码登录");
            smsLoginView.setTextColor(isDarkTheme ? Color.parseColor("#9E9E9E") : Color.parseColor("#666666"));
            smsLoginView.setPadding(0, dpToPx(12, context), 0, 0);
            smsLoginView.setTextSize(12.0f);
            smsLoginView.setGravity(17);
            RelativeLayout.LayoutParams smsParams = new RelativeLayout.LayoutParams(-1, -2);
            smsParams.leftMargin = dpToPx(20, context);
            smsParams.topMargin = dpToPx(360, context);
            smsParams.rightMargin = dpToPx(20, context);
            smsLoginView.setLayoutParams(smsParams);
            TextView phoneView = new TextView(context);
            phoneView.setText("0123-4567890");
            phoneView.setTextColor(isDarkTheme ? Color.parseColor("#9E9E9E") : Color.parseColor("#999999"));
            phoneView.setPadding(dpToPx(12, context), 0, dpToPx(12, context), dpToPx(12, context));
            phoneView.setTextSize(10.0f);
            phoneView.setGravity(17);
            // Rules 14 and 12 are CENTER_HORIZONTAL and ALIGN_PARENT_BOTTOM, pinning the phone
            // text to the bottom center.
            RelativeLayout.LayoutParams phoneParams = new RelativeLayout.LayoutParams(-2, -2);
            phoneParams.addRule(14);
            phoneParams.addRule(12);
            phoneParams.bottomMargin = dpToPx(8, context);
            phoneView.setLayoutParams(phoneParams);
            ImageView agreementPromptView = new ImageView(context);
            agreementPromptView.setImageResource(R.drawable.auth_login_prompt_agreement);
            RelativeLayout.LayoutParams promptParams = new RelativeLayout.LayoutParams(-2, -2);
            promptParams.addRule(12);
            promptParams.leftMargin = dpToPx(8, context);
            promptParams.bottomMargin = dpToPx(55, context);
            agreementPromptView.setLayoutParams(promptParams);
            // Visibility 8 is GONE, so the bottom-left prompt takes no space; AgreementPrompt
            // receives this same view.
            agreementPromptView.setVisibility(8);
            AgreementPrompt agreementPrompt = new AgreementPrompt(context, agreementPromptView);
            ImageView closeView = new ImageView(context);
            closeView.setImageResource(R.drawable.auth_login_close);
            RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(-2, -2);
            closeParams.leftMargin = dpToPx(20, context);
            closeParams.topMargin = dpToPx(15, context);
            closeView.setLayoutParams(closeParams);
            // The non-short-circuit | runs every check on each pass; isDarkTheme and the three
            // callbacks are tested through their dirty pairs, e.g. (dirty & 14) == 4 when
            // isDarkTheme carried 4, and everything else through composer.h.
            boolean changedInputs = composer.h(context) | ((dirty & 14) == 4) | composer.h(closeView) | composer.h(wechatLoginView) | composer.h(authPageEventListener) | composer.h(verifyListener) | ((57344 & dirty) == 16384) | composer.h(smsLoginView) | ((458752 & dirty) == 131072) | composer.h(phoneView) | ((dirty & 3670016) == 1048576) | composer.h(agreementPrompt) | composer.h(agreementPromptView);
            Object effect = composer.O();
            // A new AuthPageConfigurator is built and passed to composer.m0 only when
            // changedInputs is true or composer.O() yields jh0.a; otherwise the object from O is
            // reused as effect.
            if (changedInputs || effect == jh0.a) {
                AuthPageConfigurator authPageConfigurator = new AuthPageConfigurator(context, isDarkTheme, closeView, wechatLoginView, authPageEventListener, verifyListener, onWechatLoginClick, smsLoginView, onSmsLoginClick, phoneView, onCallPhone, agreementPrompt, agreementPromptView, null);
                composer.m0(authPageConfigurator);
                effect = authPageConfigurator;
            }
            mn3.l((pm1) effect, composer, ul5.a);
        } else {
            composer.W();
        }
        // The trailing 1 differs from the 0 LoginScaffold passes; both restart objects carry the
        // original changed, not dirty.
        d74 scope = composer.u();
        if (scope != null) {
            scope.d = new LoginScreenRestarter(isDarkTheme, stateFlag, authPageEventListener, verifyListener, onWechatLoginClick, onSmsLoginClick, onCallPhone, changed, 1);
        }
    }

    public static final void LoginViewModelContent(LoginViewModel viewModel, nn1 composer, int changed) {
        composer.e0(191093051);
        // Bit 1 is forced on, so (dirty & 3) != 2 holds only when bit 0 of changed is set: changed
        // 0 gives dirty 2 and false, changed 1 gives dirty 3 and true.
        int dirty = changed | 2;
        boolean isDarkTheme = false;
        LoginViewModel currentViewModel;
        if (composer.T(dirty & 1, (dirty & 3) != 2)) {
            composer.Y();
            // The viewModel argument is kept only when bit 0 of changed is set and composer.B() is
            // false; otherwise a LoginViewModel is fetched through vs2.Y from the owner returned
            // by dq2.a.
            if ((changed & 1) != 0 && !composer.B()) {
                composer.W();
                currentViewModel = viewModel;
            } else {
                wq5 owner = dq2.a(composer);
                if (owner == null) {
                    v9.i("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                wr1 factory = mn3.G(owner, composer);
                on0 extras = owner instanceof br1 ? ((br1) owner).e() : nn0.b;
                currentViewModel = (LoginViewModel) vs2.Y(c84.a(LoginViewModel.class), owner, factory, extras, composer);
            }
            composer.r();
            wy4 flagState = g32.p(currentViewModel.flagFlow, Boolean.FALSE, null, composer, 48, 2);
            // 0：跟随系统，1：浅色，2：深色
            int ordinal = ((ThemeMode) ThemeSettings.themeMode.getValue()).ordinal();
            // Ordinal 1 leaves isDarkTheme false and 2 sets it true; any other ordinal calls
            // o91.a() and returns with no LoginScaffold call or restart object. For 0, uiMode & 48
            // keeps the night-mode bits and 32 means night mode is on.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        o91.a();
                        return;
                    }
                    isDarkTheme = true;
                }
            } else if ((((Context) currentViewModel.context).getResources().getConfiguration().uiMode & 48) == 32) {
                isDarkTheme = true;
            }
            boolean stateFlag = (Boolean) flagState.getValue();
            LoginAuthPageListener authPageListener = currentViewModel.authPageEventListener;
            LoginVerifyListener loginVerifyListener = currentViewModel.verifyListener;
            v51 empty = jh0.a;
            // Each callback is cached the same way: a task is built and stored through composer.m0
            // only when composer.h(currentViewModel) is true or composer.O() yields jh0.a, else
            // the earlier object is reused.
            boolean wechatChanged = composer.h(currentViewModel);
            Object wechatClick = composer.O();
            if (wechatChanged || wechatClick == empty) {
                // The name and JVM descriptor strings select the target: both click handlers take
                // no arguments and return void, while callPhone takes one String.
                ViewActionTask task = new ViewActionTask(0, currentViewModel, LoginViewModel.class, "onWechatLoginClick", "onWechatLoginClick()V", 0, 0, 27);
                composer.m0(task);
                wechatClick = task;
            }
            am1 onWechatLoginClick = (am1) (an1) wechatClick;
            boolean smsChanged = composer.h(currentViewModel);
            Object smsClick = composer.O();
            if (smsChanged || smsClick == empty) {
                ViewActionTask task = new ViewActionTask(0, currentViewModel, LoginViewModel.class, "onSmsLoginClick", "onSmsLoginClick()V", 0, 0, 28);
                composer.m0(task);
                smsClick = task;
            }
            am1 onSmsLoginClick = (am1) (an1) smsClick;
            boolean phoneChanged = composer.h(currentViewModel);
            Object callPhone = composer.O();
            if (phoneChanged || callPhone == empty) {
                callPhone = new ViewCallbackTask(1, currentViewModel, LoginViewModel.class, "callPhone", "callPhone(Ljava/lang/String;)V", 0, 0, 12);
                composer.m0(callPhone);
            }
            LoginScaffold(isDarkTheme, stateFlag, authPageListener, loginVerifyListener, onWechatLoginClick, onSmsLoginClick, (lm1) (an1) callPhone, composer, 0);
        } else {
            composer.W();
            currentViewModel = viewModel;
        }
        d74 scope = composer.u();
        if (scope != null) {
            scope.d = new DiagramRenderer(changed, 19, currentViewModel);
        }
    }

    public static final void LoginScaffold(boolean isDarkTheme, boolean stateFlag, AuthPageEventListener authPageEventListener, VerifyListener verifyListener, am1 onWechatLoginClick, am1 onSmsLoginClick, lm1 onCallPhone, nn1 composer, int changed) {
        composer.e0(1483600632);
        // Same layout as AuthPageContent plus stateFlag as 32 or 16, so mask 0x92493 also covers
        // stateFlag and 599186 (0x92492) is the all-lower-bits pattern with bit 0 clear.
        int dirty = (composer.g(isDarkTheme) ? 4 : 2) | changed | (composer.g(stateFlag) ? 32 : 16) | (composer.h(authPageEventListener) ? 256 : 128) | (composer.h(verifyListener) ? 2048 : 1024) | (composer.h(onWechatLoginClick) ? 16384 : 8192) | (composer.h(onSmsLoginClick) ? 131072 : 65536) | (composer.h(onCallPhone) ? 1048576 : 524288);
        if (composer.T(dirty & 1, (0x92493 & dirty) != 599186)) {
            // Apart from mostly null, false and zero arguments, jc0.e receives the p field of the
            // uc0 read through composer.j(wc0.a) and the tj5.C-wrapped content.
            jc0.e(null, null, null, null, null, false, false, null, null, ((uc0) composer.j(wc0.a)).p, null, null, false, 0L, 0L, tj5.C(570550121, new LoginScaffoldContent(isDarkTheme, stateFlag, authPageEventListener, verifyListener, onWechatLoginClick, onSmsLoginClick, onCallPhone), composer), composer, 196608, 12582912, 130527);
        } else {
            composer.W();
        }
        d74 scope = composer.u();
        if (scope != null) {
            scope.d = new LoginScreenRestarter(isDarkTheme, stateFlag, authPageEventListener, verifyListener, onWechatLoginClick, onSmsLoginClick, onCallPhone, changed, 0);
        }
    }

    public static final int dpToPx(int dp, Context context) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so dp is scaled by density and the cast
        // truncates: at density 1.5, 12dp gives 18 and 15dp gives 22.5, returned as 22.
        return (int) TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
    }
}
