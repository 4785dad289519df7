package unnamed;

/**
 * The head section of a table (its children: header rows, h55) as the render-model builder names
 * it. md's TableBlock keeps its header row as a direct child instead, so no md node is one yet.
 */
public class y45 extends wj0 {
    public y45() {
    }
}
