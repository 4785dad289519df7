package unnamed;

/** Kotlin's ArrayDeque under its short name (the PlantUML parsers' cluster stacks); see {@link Deque}. */
public class oo extends Deque {
}
