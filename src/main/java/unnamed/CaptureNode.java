package unnamed;

/** A semantics node (Compose's SemanticsNode) under the name scroll capture uses; {@link SemanticsNodeRef} implements it. */
public interface CaptureNode {
}
