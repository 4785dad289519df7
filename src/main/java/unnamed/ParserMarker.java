/*
 * Declares no members of its own; it only extends AnimationSpec.
 */
package unnamed;

public interface ParserMarker extends AnimationSpec {
}
