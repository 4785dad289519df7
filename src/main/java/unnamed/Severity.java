/*
 * Declared from most to least serious, so ordinal rises as severity falls.
 */
package unnamed;

/** How serious a diagnostic is. */
public enum Severity {
    ERROR,
    WARNING,
    INFO
}
