/*
 * Two-mode callback bound to an ActivityHost, where the constructor chosen fixes the mode. The
 * one-argument constructor sets mode 1 and the two-argument one sets mode 0. Mode 0 acts as a
 * composable render step that draws the host. Mode 1 handles a failed code request by putting a
 * localized message into the host's codeState. Both branches return UnitValue.INSTANCE.
 */
package unnamed;

import com.gz91.ai.R;

import java.util.Objects;

public final class VerificationCodeAction implements ComposableFunction {
    public final int mode;
    public final ActivityHost host;

    public VerificationCodeAction(ActivityHost host) {
        mode = 1;
        this.host = host;
    }

    /**
     * In mode 0, arg1 must be a ComposerScope and arg2 a non-null Integer. In mode 1, arg1 must be
     * a non-null String and arg2 a Throwable. A mismatch throws on the cast.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ActivityHost host = this.host;
        switch (this.mode) {
            case 0:
                ComposerScope composer = (ComposerScope) arg1;
                ((Integer) arg2).getClass();
                ResultUtils.renderHost(host, composer, DiagramStyles.mixBits(1));
                UnitValue unit = UnitValue.INSTANCE;
                return unit;
            default:
                // The throwable is cast but never read; the state shown is always the fixed
                // get_verification_code string resource, whatever failed.
                String input = (String) arg1;
                Throwable th = (Throwable) arg2;
                input.getClass();
                String message = host.context.getString(R.string.get_verification_code);
                Objects.requireNonNull(message);
				MessageValue ui = new MessageValue(message);
                ValueHolder codeState = host.codeState;
                codeState.getClass();
                // Replacing codeState with the message lets the host show the prompt again after a
                // failure.
                codeState.set(null, ui);
                UnitValue unit2 = UnitValue.INSTANCE;
                return unit2;
		}
	}

    /**
     * The int argument only selects this constructor; its value is ignored and the mode is always
     * 0.
     */
    public VerificationCodeAction(ActivityHost host, int i) {
        mode = 0;
        this.host = host;
    }
}
