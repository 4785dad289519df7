package unnamed;

/**
 * The kind of data an autofillable node holds (Compose's ContentDataType) under its short name:
 * TokenKind values implement it (DiagramParser.PRIMARY_TOKEN text, SECONDARY_TOKEN toggle).
 */
public interface tb {
}
