package unnamed;

public interface RenderConstants {
    /**
     * Shared instance built with argument 25. Every reader of this constant gets the same object.
     */
    DiagramParser DEFAULT_PARSER = new DiagramParser(25);
}
