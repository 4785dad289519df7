/*
 * Fifteen categories a syntax token can be tagged with, from KEYWORD to PLAIN.
 */
package unnamed;

public enum SyntaxTokenType {
    KEYWORD,
    STRING,
    NUMBER,
    COMMENT,
    OPERATOR,
    PUNCTUATION,
    IDENTIFIER,
    TYPE,
    FUNCTION,
    VARIABLE,
    CONSTANT,
    ANNOTATION,
    DECORATOR,
    BUILTIN,
    PLAIN
}
