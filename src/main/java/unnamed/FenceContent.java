package unnamed;

/** What a fenced block holds: code (CodeContent), display math (MathContent) or a diagram (DiagramContent). */
public interface FenceContent {
}
