package unnamed;

/** The node of {@link IdentityNodeElement}: it carries no properties, so attaching it is all it does. */
public final class IdentityNodeState extends ModifierNode {
}
