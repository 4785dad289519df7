/*
 * Holds two independent observable Boolean flags, both starting false, that writers set
 * separately.
 */
package unnamed;

/**
 * Two observable focus flags a component keeps (StateSetter kind 0 writes the first, other kinds
 * the second, from onFocusChanged-style callbacks).
 */
public class FocusStates {
    public final MutableState firstFocused = StateFactory.mutableStateOf(Boolean.FALSE);
    public final MutableState secondFocused = StateFactory.mutableStateOf(Boolean.FALSE);
}
