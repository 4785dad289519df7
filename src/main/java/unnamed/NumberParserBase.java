/*
 * An empty abstract base with only a protected constructor, so it can be extended but not
 * instantiated directly.
 */
package unnamed;

/**
 * The base of {@link NumberParsing} (Kotlin's string-conversion facades inherit one another); it
 * holds nothing of its own.
 */
public abstract class NumberParserBase {
    protected NumberParserBase() {
    }
}
