package unnamed;

public interface RenderConstants {
    /**
     * Shared instance built with argument 25. Every reader of this constant gets the same object.
     */
    DiagramParser DEFAULT_PARSER = new DiagramParser(25);

    /** Takes an event code with its payload (DiagramParser's strategies ignore them). */
    void onEvent(int event, Object payload);

    /** Drops whatever the implementation keeps between events. */
    void reset();
}
