/*
 * Subtype of BaseDiagramElement that declares no members of its own.
 */
package unnamed;

public interface DiagramElement extends BaseDiagramElement {
}
