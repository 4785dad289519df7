/*
 * Returns a value chosen by kind. Kind 8 reads the current default locale's language on every
 * call. Any other kind is accepted by the constructor but throws IllegalStateException when
 * invoked; kind 3, for example, gives "SupplierLambda kind 3".
 */
package unnamed;

import java.util.Locale;
import kotlin.jvm.functions.Function0;

/**
 * Value suppliers (Kotlin `() -> T` lambdas) by kind. 8: the default locale's language code
 * (ChineseLocale's lazy check reads it once).
 */
public final class SupplierLambda implements Function0 {
    public final int kind;

    public SupplierLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 8:
                return Locale.getDefault().getLanguage();
            default:
                throw new IllegalStateException("SupplierLambda kind " + kind);
        }
    }
}
