/*
 * Aliases p42.i as nullValue, so both names hold one object and identity comparisons between them
 * agree.
 */
package unnamed;

/**
 * Flow-internal marker objects under the holder name DispatchingAction.kt reads: nullValue stands
 * for a null value inside channels (kotlinx's NULL symbol, the same object as p42.i). (kt1)
 */
public final class Symbols {
    public static final Object nullValue = p42.i;

    private Symbols() {
    }
}
