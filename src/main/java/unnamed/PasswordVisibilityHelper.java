/*
 * Switches a TextView between masked and plain display, keeping its transformation method and
 * input filters in line with a single masked flag. setMasked sets the flag first and then
 * reapplies the transformation and rebuilds the filter array, because both steps read the flag.
 * Masking wraps the current transformation and adds an emoji filter; unmasking unwraps it and
 * removes emoji filters.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class PasswordVisibilityHelper extends HelperBase {
    public final EmojiInputFilter emojiFilter;
    /**
     * Starts true, but nothing is applied to the view until setMasked is called or the view is
     * enabled.
     */
    public boolean masked;
    public final TextView textView;

    public PasswordVisibilityHelper(TextView textView) {
        this.textView = textView;
        this.masked = true;
        this.emojiFilter = new EmojiInputFilter(textView);
    }

    public final void updateTransformationMethod() {
        TextView textView = this.textView;
        TransformationMethod transformationMethod = textView.getTransformationMethod();
        if (this.masked) {
            // An existing masked or platform password transformation is kept as it is, so masking
            // twice does not nest wrappers.
            if (!(transformationMethod instanceof MaskedTransformationMethod) && !(transformationMethod instanceof PasswordTransformationMethod)) {
                transformationMethod = new MaskedTransformationMethod(transformationMethod);
            }
        } else if (transformationMethod instanceof MaskedTransformationMethod) {
            // Unmasking restores the wrapped original; any other method, such as a
            // PasswordTransformationMethod, is left in place.
            transformationMethod = ((MaskedTransformationMethod) transformationMethod).original;
        }
        textView.setTransformationMethod(transformationMethod);
    }

    @Override
    public final InputFilter[] getFilters(InputFilter[] inputFilterArr) {
        // When unmasked, every EmojiInputFilter is removed by type, not only this helper's own
        // instance; for example, [A, emoji, B] becomes [A, B], and with no emoji filter present
        // the same array is returned.
        if (!this.masked) {
            SparseArray sparseArray = new SparseArray(1);
            for (int i = 0; i < inputFilterArr.length; i++) {
                InputFilter inputFilter = inputFilterArr[i];
                if (inputFilter instanceof EmojiInputFilter) {
                    sparseArray.put(i, inputFilter);
                }
            }
            if (sparseArray.size() == 0) {
                return inputFilterArr;
            }
            InputFilter[] inputFilterArr2 = new InputFilter[inputFilterArr.length - sparseArray.size()];
            int length = inputFilterArr.length;
            int i2 = 0;
            for (int i3 = 0; i3 < length; i3++) {
                if (sparseArray.indexOfKey(i3) < 0) {
                    inputFilterArr2[i2] = inputFilterArr[i3];
                    i2++;
                }
            }
            return inputFilterArr2;
        }
        EmojiInputFilter emojiInputFilter = this.emojiFilter;
        int length2 = inputFilterArr.length;
        // When masked, the helper's own filter is appended once, found by identity, so repeated
        // calls add no duplicates.
        for (int i4 = 0; i4 < length2; i4++) {
            if (inputFilterArr[i4] == emojiInputFilter) {
                return inputFilterArr;
            }
        }
        InputFilter[] inputFilterArr3 = new InputFilter[inputFilterArr.length + 1];
        System.arraycopy(inputFilterArr, 0, inputFilterArr3, 0, length2);
        inputFilterArr3[length2] = emojiInputFilter;
        return inputFilterArr3;
    }

    @Override
    public final void onEnabledChanged(boolean z) {
        // Disabling does nothing; enabling reapplies the transformation but leaves the filters as
        // they are.
        if (z) {
            updateTransformationMethod();
        }
    }

    @Override
    public final void setMasked(boolean z) {
        this.masked = z;
        updateTransformationMethod();
        this.textView.setFilters(getFilters(this.textView.getFilters()));
    }
}
