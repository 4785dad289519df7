/*
 * A single callback that appends the formatted form of a value to out.
 */
package unnamed;

/** Writes a value by a date-time format (kotlinx-datetime's FormatterStructure). */
public interface FormatterStructure {
    void format(Object value, StringBuilder out);
}
