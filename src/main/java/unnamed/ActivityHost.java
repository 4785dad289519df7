/*
 * Base for view models that drive a verification-code button: it keeps the context and a mutable
 * flow state whose first value is the localized get-code label.
 */
package unnamed;

import android.content.Context;

import com.gz91.ai.R;

/**
 * A view model with an SMS get-code button (PhoneVerificationViewModel): its context and the
 * button's label state (ready / counting down; VerificationCodeAction mode 0 restarts its page).
 */
public abstract class ActivityHost extends ViewModelBase {
    public final Context context;
    public final FlowState codeState;

    protected ActivityHost(Context context) {
        this.context = context;
        this.codeState = CoroutineUtils.mutableFlow(new VerifyCodeText(context.getString(R.string.get_verification_code)));
    }
}
