/*
 * Value wrapper for an AutofillValue, compared and hashed by the wrapped value. Two wrappers of
 * null are equal, and both hash to 0.
 */
package unnamed;

import android.view.autofill.AutofillValue;

/** The autofill value a node offers (semantics key wm4.s); equal when the values are. */
public final class AutofillInfo {
    public final AutofillValue autofillValue;

    public AutofillInfo(AutofillValue autofillValue) {
        this.autofillValue = autofillValue;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AutofillInfo && java.util.Objects.equals(autofillValue, ((AutofillInfo) other).autofillValue);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(autofillValue);
    }
}
