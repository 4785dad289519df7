/*
 * Lets the component and deployment families stand wherever a TextStyleProvider is expected:
 * resolveFont forwards its query unchanged to resolveLine, so implementers write only resolveLine.
 */
package unnamed;

/**
 * A PlantUML diagram family whose line method is named resolveLine (the component and deployment
 * families): a {@link TextStyleProvider} whose resolveFont hands each line on to it.
 */
public interface DiagramPlugin extends TextStyleProvider {
    /** Parses one line of the diagram body. */
    DiagramResult resolveLine(String line);

    @Override
    default DiagramResult resolveFont(String query) {
        return resolveLine(query);
    }
}
