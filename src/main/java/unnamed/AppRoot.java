/*
 * Chooses one of five screens at each composition, in a fixed order: consent (or a legal page over
 * it), the refusal dialog, the signed-in pages, then the login pages. The choice comes from the
 * privacy view model's flags, the auth token, the navigation back stack and the one-tap flag. Side
 * effects run through keyed LaunchedEffects: the stored-consent check once per view model, and two
 * navigation resets on the signed-out path. The whole body is one restart group that re-enters
 * content when recomposed.
 */
package unnamed;

import com.gz91.ai.navigation.auth.AuthRoutes;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The app's root composable (MainActivity's content). First the consent gate: the privacy view
 * model (PrivacyManager) checks once for stored consent (ConsentGate); without it the privacy
 * dialog shows, and refusing leads to a second dialog whose "exit" ends the process. After
 * consent: signed in, the chat screen; signed out, the login pages on the navigation back stack,
 * starting with one-tap login where the carrier allows it (also when its answer comes later), else
 * SMS login, and the legal pages their agreement links open.
 */
public final class AppRoot implements ComposableContent {
    public static final AppRoot INSTANCE = new AppRoot();

    public static final String CONSENT_TITLE = "用户协议与隐私政策";
    public static final String CONSENT_TEXT = "欢迎使用AI 助手！我们依据《用户协议》和《隐私政策》处理您的个人信息，"
            + "用于登录、消息推送、一键登录和崩溃分析。点击“同意”即表示您已阅读并同意上述协议。";
    public static final String AGREE = "同意";
    public static final String DISAGREE = "不同意";
    public static final String REFUSED_TITLE = "温馨提示";
    public static final String REFUSED_TEXT = "不同意《隐私政策》将无法使用AI 助手。";
    public static final String VIEW_AGAIN = "查看协议";
    public static final String EXIT = "退出应用";

    private AppRoot() {
    }

    @Override
    public Object content(Object scope, Object composerObject, int changed) {
        Composer composer = (Composer) composerObject;
        composer.startRestartGroup(-1_202_505_001);
        // The view-model owner is required, because neither the privacy model nor the login models
        // can be made without it, so this fails at once.
        wq5 owner = dq2.a(composer);
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        PrivacyManager privacy = (PrivacyManager) viewModel(PrivacyManager.class, owner, composer);
        // Keyed by privacy, the check runs once for that view model instance and again only if a
        // different instance is supplied.
        LaunchedEffectJob.launchedEffect(composer, (Function2<Object, Object, Object>) (effectScope, continuation) -> {
            ConsentGate.check(privacy);
            return Unit.INSTANCE;
        }, privacy);
        // The consent dialog shows while privacyAgreedFlow's value is true; a null or false value
        // counts as false, as for the other flags here.
        boolean prompt = Boolean.TRUE.equals(g32.q(privacy.privacyAgreedFlow, composer).getValue());
        boolean refused = Boolean.TRUE.equals(g32.q(privacy.privacyRefusedFlow, composer).getValue());
        boolean signedIn = Boolean.TRUE.equals(g32.q(privacy.authSession.getToken(), composer).getValue());
        List<?> stack = (List<?>) g32.q(Navigator.backStack, composer).getValue();
        boolean oneTap = Boolean.TRUE.equals(g32.q(VerifyListener.oneTapAvailable, composer).getValue());

        UiNodes.begin(composer, RowColumnMeasurePolicy.column(null, null),
                UiModifiers.fillMaxSize(ModifierCompanion.INSTANCE, 1f));
        // top is null on an empty stack; it drives both the consent-time legal page and every
        // signed-out branch.
        Object top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        // Branch order matters: consent is tested before refusal and sign-in, so a true consent
        // flag hides even a signed-in session. Each branch has its own replace-group key (1 to
        // 10), so the composer keeps their slots apart when the branch changes.
        if (prompt && top instanceof ErrorEvent) {
            // A legal page the consent's links (ScreenContent 7) opened; back returns to the consent.
            composer.startReplaceGroup(10);
            RestScreens.show(top, composer);
            composer.endReplaceGroup();
        } else if (prompt) {
            composer.startReplaceGroup(1);
            dialog(composer, CONSENT_TITLE, CONSENT_TEXT, new ScreenContent(7),
                    AGREE, () -> { privacy.handlePrivacyAgreement(true); return Unit.INSTANCE; },
                    new ScreenContent(8), () -> { privacy.handlePrivacyAgreement(false); return Unit.INSTANCE; });
            composer.endReplaceGroup();
        } else if (refused) {
            composer.startReplaceGroup(2);
            // There is no links row here, and both buttons are plain texts handled by
            // handlePrivacyDecision: true for the first, false for the second.
            dialog(composer, REFUSED_TITLE, REFUSED_TEXT, null,
                    VIEW_AGAIN, () -> { privacy.handlePrivacyDecision(true); return Unit.INSTANCE; },
                    EXIT, () -> { privacy.handlePrivacyDecision(false); return Unit.INSTANCE; });
            composer.endReplaceGroup();
        } else if (signedIn) {
            composer.startReplaceGroup(3);
            // The pages of jobs 7 and 8 (settings, about, feedback, quick words, timed tasks, legal
            // pages) show over the chat while they are on top of the stack (rest).
            Object page = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            // Pages RestScreens does not handle, including an empty stack, fall through to the
            // chat route.
            if (RestScreens.handles(page)) {
                composer.startReplaceGroup(7);
                RestScreens.show(page, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(8);
                IdleState.chatRoute(null, composer, 0);
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(4);
            // The login pages keep their view models while signed out; signing in clears them, so a sign-out starts afresh.
            EntryViewModelOwner loginOwner = (EntryViewModelOwner) AgentPages.remember(composer, () -> new EntryViewModelOwner((br1) owner));
            // The cleanup runs when this branch leaves the composition or loginOwner changes, and
            // it clears the login view models with it.
            DisposableEffectJob.disposableEffect(composer, (Function1<Object, Object>) effectScope -> (Function0<Unit>) () -> {
                loginOwner.clear();
                return Unit.INSTANCE;
            }, loginOwner);
            // The carrier's answer may come after the SMS page was chosen: a yes shows the one-tap page then.
            LaunchedEffectJob.launchedEffect(composer, (Function2<Object, Object, Object>) (effectScope, continuation) -> {
                // Only a stack of exactly [SmsLogin] is replaced, so a user already past the SMS
                // page (for example on a legal page) is not moved. Because the effect is keyed by
                // oneTap, it reruns when the flag flips.
                if (oneTap && Navigator.stack().equals(List.of(AuthRoutes.SmsLogin.INSTANCE))) {
                    Navigator.reset(AuthRoutes.JAuthLogin.INSTANCE);
                }
                return Unit.INSTANCE;
            }, oneTap);
            // With an empty stack nothing is drawn in this pass; the reset below fills the stack,
            // and the next composition shows the page.
            if (top == null) {
                // The login pages start with one-tap login only where the carrier allows it.
                Object start = oneTap ? AuthRoutes.JAuthLogin.INSTANCE : AuthRoutes.SmsLogin.INSTANCE;
                // The stack is checked again inside the effect so that a page pushed between
                // composition and the effect's start is not overwritten. Because the effect is
                // keyed by start, a change of oneTap before any page exists reruns it with the new
                // start.
                LaunchedEffectJob.launchedEffect(composer, (Function2<Object, Object, Object>) (effectScope, continuation) -> {
                    if (Navigator.stack().isEmpty()) {
                        Navigator.reset(start);
                    }
                    return Unit.INSTANCE;
                }, start);
            } else if (top == AuthRoutes.JAuthLogin.INSTANCE) {
                composer.startReplaceGroup(5);
                LoginScreenKt.LoginViewModelContent(null, composer, 0);
                composer.endReplaceGroup();
            } else if (top == AuthRoutes.SmsLogin.INSTANCE) {
                composer.startReplaceGroup(6);
                // The SMS model is made from loginOwner, not the activity owner, so it goes away
                // when that owner is cleared.
                ColorParser.renderContent((PhoneLoginViewModel) viewModel(PhoneLoginViewModel.class, loginOwner, composer), composer, 0);
                composer.endReplaceGroup();
            } else if (top instanceof ErrorEvent) {
                // The legal pages the agreement links open.
                composer.startReplaceGroup(9);
                RestScreens.show(top, composer);
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
        }
        UiNodes.end(composer);

        // A null scope means nothing in this group can be recomposed on its own; otherwise the
        // block re-enters content with changed 1.
        RestartScope restart = composer.endRestartGroup();
        if (restart != null) {
            restart.block = (Function2<Object, Object, Object>) (c, ch) -> content(null, c, 1);
        }
        return Unit.INSTANCE;
    }

    /** The view model of modelClass for owner, made through the app's view-model factory. */
    public static ManagedViewModel viewModel(Class modelClass, wq5 owner, Composer composer) {
        // The factory and the creation extras both come from the owner: extras are br1.e() when
        // the owner is a br1, else nn0.b, and the model class is passed through c84.a.
        wr1 factory = UiFunctions.modelFactory(owner, composer);
        on0 extras = owner instanceof br1 ? ((br1) owner).e() : nn0.b;
        return ModelProvider.obtain(c84.a(modelClass), owner, factory, extras, composer);
    }

    /**
     * A dialog body: title, text, links (a row's content, or none), and two buttons; the second one
     * shows dismiss, a text or a row's content (the consent's 不同意, ScreenContent 8).
     */
    public static void dialog(Composer composer, String title, String text, Object links, String confirm, Function0<Unit> onConfirm,
                              Object dismiss, Function0<Unit> onDismiss) {
        UiNodes.begin(composer, RowColumnMeasurePolicy.column(null, null),
                UiModifiers.padding(ModifierCompanion.INSTANCE, 24f));
        // Title and text wrap with no line limit; links, when given, sit in a row between the text
        // and the buttons.
        UiText.text(title, ModifierCompanion.INSTANCE, null, 0, true, Integer.MAX_VALUE, 1, null, composer);
        UiText.text(text, UiModifiers.padding(ModifierCompanion.INSTANCE, 0f, 12f), null, 0, true, Integer.MAX_VALUE, 1, null, composer);
        if (links != null) {
            UiLayouts.row(ModifierCompanion.INSTANCE, null, null, links, composer);
        }
        button(composer, confirm, onConfirm);
        // A String dismiss becomes a second text button; anything else is treated as row content,
        // and the whole padded row becomes clickable with onDismiss.
        if (dismiss instanceof String) {
            button(composer, (String) dismiss, onDismiss);
        } else {
            UiLayouts.row(UiModifiers.padding(UiModifiers.clickable(ModifierCompanion.INSTANCE, true, null, null, onDismiss), 12f),
                    null, null, dismiss, composer);
        }
        UiNodes.end(composer);
    }

    /** A pressable text. */
    public static void button(Composer composer, String label, Function0<Unit> onClick) {
        // The label is clickable with 12 dp padding around it and limited to one line.
        UiText.text(label, UiModifiers.padding(UiModifiers.clickable(ModifierCompanion.INSTANCE, true, null, null, onClick), 12f),
                null, 0, true, 1, 1, null, composer);
    }
}
