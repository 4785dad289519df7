package unnamed;

/**
 * A modifier node that reads composition locals where it sits (Compose's
 * CompositionLocalConsumerModifierNode); {@link CharUtils#currentValueOf} reads them.
 */
public interface Attachable extends DelegatableNode {
}
