/*
 * Despite the name, an abstract Toast subclass; its constructor only hands the context to Toast,
 * so concrete subclasses supply any behavior.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * The one-tap login page's hint toast as AuthPageConfigurator types it (see AgreementPrompt): a
 * Toast, handed to JVerifyUIConfig.Builder.enableHintToast.
 */
public abstract class LifecycleOwner extends Toast {
    protected LifecycleOwner(Context context) {
        super(context);
    }
}
