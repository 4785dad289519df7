/*
 * Gives every date-time format structure the same two accessors, so a concatenated structure can
 * collect formatters and parsers from its parts without knowing their types.
 */
package unnamed;

/**
 * A date-time format's structure (kotlinx-datetime's FormatStructure): getStart() its formatter,
 * parseAll() its parser; parse() is the parser under the name the alternatives are read by. (s4g)
 */
public interface ParserElement {
    FormatterStructure getStart();

    ParserStructure parseAll();

    default Object parse() {
        return parseAll();
    }
}
