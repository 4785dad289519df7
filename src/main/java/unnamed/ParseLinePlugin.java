/*
 * Adapts a family that parses lines to TextStyleProvider: resolveFont hands its query unchanged to
 * parseLine and returns the result.
 */
package unnamed;

/**
 * A PlantUML diagram family whose line method is named parseLine (the object family): a
 * {@link TextStyleProvider} whose resolveFont hands each line on to it.
 */
public interface ParseLinePlugin extends TextStyleProvider {
    /** Parses one line of the diagram body. */
    DiagramResult parseLine(String line);

    @Override
    default DiagramResult resolveFont(String query) {
        return parseLine(query);
    }
}
