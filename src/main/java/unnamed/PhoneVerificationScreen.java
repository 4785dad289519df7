package unnamed;

import android.content.Context;

import com.gz91.ai.R;

/**
 * The phone-verification page of a signed-in account (ActivityHost / PhoneVerificationViewModel):
 * the phone row, the code hint and the get-code button's label, which counts down after a code
 * was sent (VerificationCodeCountdown) and is offered again when sending fails
 * (VerificationCodeAction mode 1). The view model holds only that label.
 */
public final class PhoneVerificationScreen {

    private PhoneVerificationScreen() {
    }

    public static void content(ActivityHost host, Composer composer) {
        composer.startReplaceGroup(-1_202_505_003);
        Context context = (Context) composer.consume(CompositionLocals.LocalContext);
        CodeLabel codeLabel = (CodeLabel) g32.q(host.codeState, composer).getValue();
        UiNodes.begin(composer, RowColumnMeasurePolicy.column(null, null),
                UiModifiers.padding(ModifierCompanion.INSTANCE, 24f));
        text(composer, context.getString(R.string.phone));
        text(composer, context.getString(R.string.verification_code_hint));
        text(composer, codeLabel.text);
        UiNodes.end(composer);
        composer.endReplaceGroup();
    }

    private static void text(Composer composer, String text) {
        UiText.text(text, UiModifiers.padding(ModifierCompanion.INSTANCE, 0f, 6f), null, 0, true, Integer.MAX_VALUE, 1, null, composer);
    }
}
