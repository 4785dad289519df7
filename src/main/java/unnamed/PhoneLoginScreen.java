package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.gz91.ai.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The SMS-login page (AuthRoutes.SmsLogin): welcome text, the phone number and the code with the
 * get-code button (its label counts down after a code is sent), the agreement box, the login
 * button, and the "must agree" dialog that stops a login or code request until the box is ticked.
 * The phone number and code are typed into text fields bound to the view model's phoneState /
 * codeState.
 */
public final class PhoneLoginScreen {
    public static final String LOGIN = "登录";
    public static final String CANCEL = "取消";

    private PhoneLoginScreen() {
    }

    public static void content(PhoneLoginViewModel vm, Composer composer) {
        composer.startReplaceGroup(-1_202_505_002);
        Context context = (Context) composer.consume(CompositionLocals.LocalContext);
        String phone = (String) g32.q(vm.phone, composer).getValue();
        String code = (String) g32.q(vm.code, composer).getValue();
        CodeLabel codeLabel = (CodeLabel) g32.q(vm.codeButtonText, composer).getValue();
        boolean agreed = Boolean.TRUE.equals(g32.q(vm.agreementChecked, composer).getValue());
        boolean dialogVisible = Boolean.TRUE.equals(g32.q(vm.agreementDialogVisible, composer).getValue());
        AuthAction pending = (AuthAction) g32.q(vm.pendingAction, composer).getValue();
        boolean loginEnabled = Boolean.TRUE.equals(g32.p(vm.loginEnabled, Boolean.FALSE, null, composer, 0, 2).getValue());

        UiNodes.begin(composer, RowColumnMeasurePolicy.column(null, null),
                UiModifiers.padding(ModifierCompanion.INSTANCE, 24f));
        text(composer, context.getString(R.string.welcome_login));
        text(composer, context.getString(R.string.welcome_login_tip));
        AppWidgets.input(phone, (Function1<Object, Unit>) value -> {
            vm.phoneState.setValue(String.valueOf(value));
            return Unit.INSTANCE;
        }, context.getString(R.string.phone), null, true, 1, composer);
        AppWidgets.input(code, (Function1<Object, Unit>) value -> {
            vm.codeState.setValue(String.valueOf(value));
            return Unit.INSTANCE;
        }, context.getString(R.string.verification_code_hint), null, true, 1, composer);
        if (codeLabel.enabled) {
            AppRoot.button(composer, codeLabel.text, () -> {
                vm.sendCode();
                return Unit.INSTANCE;
            });
        } else {
            text(composer, codeLabel.text);
        }
        String agreement = (agreed ? "☑ " : "☐ ") + context.getString(R.string.login_need_agree_content_1)
                + context.getString(R.string.login_need_agree_content_2) + context.getString(R.string.login_need_agree_content_3)
                + context.getString(R.string.login_need_agree_content_4);
        AppRoot.button(composer, agreement, () -> {
            vm.agreementCheckedState.update(null, !Boolean.TRUE.equals(vm.agreementCheckedState.getValue()));
            return Unit.INSTANCE;
        });
        if (loginEnabled) {
            AppRoot.button(composer, LOGIN, () -> {
                login(vm);
                return Unit.INSTANCE;
            });
        } else {
            text(composer, LOGIN);
        }
        if (dialogVisible) {
            composer.startReplaceGroup(1);
            String tip = context.getString(R.string.login_need_agree_tip);
            String body = context.getString(R.string.login_need_agree_content_1) + context.getString(R.string.login_need_agree_content_2)
                    + context.getString(R.string.login_need_agree_content_3) + context.getString(R.string.login_need_agree_content_4);
            String yes = context.getString(pending == AuthAction.GET_CODE ? R.string.login_need_agree_yes_send : R.string.login_need_agree_yes);
            AppRoot.dialog(composer, tip, body, yes, () -> {
                agreeAndContinue(vm);
                return Unit.INSTANCE;
            }, CANCEL, () -> {
                vm.agreementDialogState.update(null, Boolean.FALSE);
                return Unit.INSTANCE;
            });
            composer.endReplaceGroup();
        }
        UiNodes.end(composer);
        composer.endReplaceGroup();
    }

    /** The dialog's agree button: the box is ticked and the stopped action goes on. */
    public static void agreeAndContinue(PhoneLoginViewModel vm) {
        vm.agreementDialogState.update(null, Boolean.FALSE);
        vm.agreementCheckedState.update(null, Boolean.TRUE);
        switch ((AuthAction) vm.pendingActionState.getValue()) {
            case LOGIN:
                login(vm);
                break;
            case GET_CODE:
                vm.sendCode();
                break;
            default:
                vm.showNotSupported();
                break;
        }
    }

    private static void login(PhoneLoginViewModel vm) {
        try {
            vm.login();
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("the app's own package is not installed", e);
        }
    }

    private static void text(Composer composer, String text) {
        UiText.text(text, UiModifiers.padding(ModifierCompanion.INSTANCE, 0f, 6f), null, 0, true, Integer.MAX_VALUE, 1, null, composer);
    }
}
