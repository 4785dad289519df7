/*
 * invoke casts value to SaveableHolder and returns its getEntries map; any other value throws
 * ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Saver save functions by kind. Kind 25: a SaveableHolder saves its entries (a map). */
public final class SaveLambda implements Function2 {
    public final int kind;

    public SaveLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object value) {
        return ((SaveableHolder) value).getEntries();
    }
}
