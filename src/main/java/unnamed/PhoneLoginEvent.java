/*
 * Two values, each naming the input field that should take focus.
 */
package unnamed;

/** What the SMS-login screen is told to do: put the focus in the phone field or the code field. */
public enum PhoneLoginEvent {
    FOCUS_PHONE, FOCUS_CODE
}
