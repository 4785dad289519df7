/*
 * Lists the two languages the AM/PM labels can be shown in.
 */
package unnamed;

/** The language of the time picker's AM/PM labels. */
public enum PickerLanguage {
    ENGLISH, KOREAN
}
