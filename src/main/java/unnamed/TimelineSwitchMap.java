/*
 * Filled once when the class loads. Callers index KIND with a DiagramType ordinal, and the array
 * is sized to cover every ordinal, so any type gives a value.
 */
package unnamed;

/**
 * The when-mapping of TimelineRenderer's diagram type (s7): RenderCallback branches on the index of
 * the type among the two the renderer draws (0 gantt, 1 timing; -1 for any other type).
 */
public final class TimelineSwitchMap {
    public static final int[] KIND = new int[DiagramType.values().length];

    static {
        java.util.Arrays.fill(KIND, -1);
        KIND[DiagramType.Gantt.ordinal()] = 0;
        KIND[DiagramType.Timing.ordinal()] = 1;
    }

    private TimelineSwitchMap() {
    }
}
