package unnamed;

/** A semantics property key under its short name (Compose's SemanticsPropertyKey); SemanticsKey implements it. */
public interface zm4 {
}
