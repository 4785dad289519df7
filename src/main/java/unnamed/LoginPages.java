/*
 * Composes the SMS sign-in screen from a PhoneLoginViewModel: it reads each view-model flow's
 * current value, builds click handlers as function references through ref, and lays out one column
 * holding the welcome text, phone field, code field with send-code button, sign-in button and
 * agreement row. Text edits write straight back into the view model, so the next composition shows
 * them. The agreement dialog is composed only while its flag is true, and a non-null restart scope
 * receives a block holding the same view model.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.gz91.ai.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The SMS-login page (AuthRoutes.SmsLogin), the caller the first commit's pieces lack: the welcome
 * text (ScreenContent 19), the phone number, the code field with its hint (HintTextContent 0) and
 * the get-code button, the login button, the agreement row with its links and the service number
 * (ShareDeleteActionsLambda's last body), and the must-agree dialog (AgreementDialogLambda). The
 * controls run the view model's function references (ActionDispatcher 20 to 25); VerifyCodeLambda
 * kind 0 is the page's restart lambda (ColorParser.renderContent names the page).
 */
public final class LoginPages {
    /**
     * Label of the full-width sign-in button.
     */
    public static final String LOGIN = "登录";

    private LoginPages() {
    }

    public static void sms(PhoneLoginViewModel vm, Object composerObject, int changed) {
        Composer c = (Composer) composerObject;
        // Pairs with endRestartGroup at the end; everything composed between them belongs to the
        // restartable group.
        c.startRestartGroup(0x5e4201);
        Context context = (Context) c.consume(CompositionLocals.LocalContext);
        String phone = (String) g32.q(vm.phone, c).getValue();
        CodeLabel codeLabel = (CodeLabel) g32.q(vm.codeButtonText, c).getValue();
        // Boolean.TRUE.equals reads a null value as false instead of failing on unboxing.
        boolean agreed = Boolean.TRUE.equals(g32.q(vm.agreementChecked, c).getValue());
        boolean dialogVisible = Boolean.TRUE.equals(g32.q(vm.agreementDialogVisible, c).getValue());
        AuthAction pending = (AuthAction) g32.q(vm.pendingAction, c).getValue();
        boolean loginEnabled = Boolean.TRUE.equals(g32.p(vm.loginEnabled, Boolean.FALSE, null, c, 0, 2).getValue());
        // Each reference gets the method name and its own tag, e.g. login uses tag 21; ref builds
        // the signature from the name.
        ActionDispatcher agree = ref(vm, "agreeAndContinue", 20);
        ActionDispatcher login = ref(vm, "login", 21);
        ActionDispatcher sendCode = ref(vm, "sendCode", 22);
        ActionDispatcher toggle = ref(vm, "toggleAgreement", 24);
        ActionDispatcher dismiss = ref(vm, "dismissAgreementDialog", 25);
        // Keeps the code text in the view model: the field reads and writes codeState directly.
        FlowField code = new FlowField(vm.codeState);

        UiLayouts.column(UiModifiers.padding(UiModifiers.fillMaxSize(ModifierCompanion.INSTANCE, 1f), 24f, 0f), ArrangementSpec.Top,
                AlignmentValues.Start, (Function3<Object, Object, Object, Object>) (scope, pc, ch) -> {
                    new ScreenContent(19).invoke(scope, pc, 0);
                    AppWidgets.input(phone, (Function1<Object, Unit>) value -> {
                        vm.phoneState.setValue(String.valueOf(value));
                        return Unit.INSTANCE;
                    }, context.getString(R.string.phone), UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), true, 1, pc);
                    UiLayouts.spacer(UiModifiers.height(ModifierCompanion.INSTANCE, 16f), pc);
                    UiLayouts.row(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), ArrangementSpec.Start,
                            AlignmentValues.CenterVertically, (Function3<Object, Object, Object, Object>) (row, rc, rch) -> {
                                UiTextFields.basicTextField(code, null, UiModifiers.weight(ModifierCompanion.INSTANCE, 1f, true), true,
                                        false, null, true, 1, 1, new HintTextContent(code, 0), rc);
                                // One CodeLabel sets both the button's text and whether it is
                                // enabled.
                                AppWidgets.textButton(codeLabel.text, sendCode, null, 0L, codeLabel.enabled, rc);
                                return Unit.INSTANCE;
                            }, pc);
                    UiLayouts.spacer(UiModifiers.height(ModifierCompanion.INSTANCE, 24f), pc);
                    AppWidgets.filledButton(LOGIN, login, UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), 0L, 0L, Float.NaN,
                            44f, null, loginEnabled, false, pc);
                    UiLayouts.spacer(UiModifiers.weight(ModifierCompanion.INSTANCE, 1f, true), pc);
                    // The agreement row gets the agreed flag, toggleAgreement as its action, and a
                    // callback that dials whatever number it is handed, as text.
                    new ShareDeleteActionsLambda(agreed, (Action) toggle::invoke, new LambdaFunction() {
                        @Override
                        public Object invoke(Object number) {
                            dial(context, String.valueOf(number));
                            return Unit.INSTANCE;
                        }
                    }, 3).invoke(scope, pc, 0);
                    return Unit.INSTANCE;
                }, c);
        // Both branches open a replace group with their own key, so showing or hiding the dialog
        // swaps one group rather than shifting the groups after it.
        if (dialogVisible) {
            c.startReplaceGroup(0x5e4202);
            RestScreens.dialog(dismiss, 24f, new AgreementDialogLambda(pending, agree::invoke, dismiss::invoke, 0), c);
            c.endReplaceGroup();
        } else {
            c.startReplaceGroup(0x5e4203);
            c.endReplaceGroup();
        }
        RestartScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new VerifyCodeLambda(vm, 0);
        }
    }

    /** The view model's function reference of the given ActionDispatcher tag. */
    private static ActionDispatcher ref(PhoneLoginViewModel vm, String name, int tag) {
        // e.g. name "login" gives method name login and signature "login()V", a no-argument void
        // method; the zeros and tag pass through unchanged.
        return new ActionDispatcher(0, vm, PhoneLoginViewModel.class, name, name + "()V", 0, 0, tag);
    }

    /** Opens the dialler with number (the login pages' service number). */
    public static void dial(Context context, String number) {
        // ACTION_DIAL with a tel: URI only opens the dialler with the number filled in; NEW_TASK
        // lets a context that is not an Activity start it.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** A text field's state over a flow of its text (the view model keeps the code as a flow). */
    static final class FlowField implements FieldState {
        final FlowState flow;

        FlowField(FlowState flow) {
            this.flow = flow;
        }

        @Override
        public CharSequence getText() {
            return (CharSequence) flow.getValue();
        }

        @Override
        public void setTextAndPlaceCursorAtEnd(String text) {
            // Writes the text into the flow, so field edits land directly in the view model's code
            // state.
            flow.setValue(text);
        }

        @Override
        public boolean equals(Object o) {
            // Equality and hash both follow the flow's identity, so two wrappers over one flow
            // count as the same field state.
            return o instanceof FlowField && ((FlowField) o).flow == flow;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(flow);
        }
    }
}
