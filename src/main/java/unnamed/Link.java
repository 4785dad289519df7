/*
 * Builds a DeploymentRelation under another type name; all ten constructor arguments, the mask
 * included, go to the superclass unchanged.
 */
package unnamed;

/** A graph IR edge under the name the Mermaid requirement parser constructs: a {@link DeploymentRelation}. */
public class Link extends DeploymentRelation {
    public Link(Object from, Object to, Object label, Object kind, Object arrow, Object fromPort, Object toPort, Object style,
            Object payload, int mask) {
        super(from, to, label, kind, arrow, fromPort, toPort, style, payload, mask);
    }
}
