/*
 * An input node whose bindNode ignores its context and value, returns the node itself, and carries
 * a mutable owner reference.
 */
package unnamed;

public final class NodeModifier extends InputNodeBase implements BindingModifier {
   public ValueHolder4 owner;

   @Override
   public Object bindNode(ScopeContext context, Object value) {
      return this;
   }
}
