/*
 * Exposes the two source formats as constants; implementers need only supply ordinal().
 */
package unnamed;

/** The structure parser's format under the name the parser declares; the values are {@link SourceFormat}'s. */
public interface ParserKind {
    SourceFormat JSON = SourceFormat.JSON;
    SourceFormat YAML = SourceFormat.YAML;

    int ordinal();
}
