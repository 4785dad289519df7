/*
 * Adds only the laid-out frame to the general block model contract.
 */
package unnamed;

/** A laid-out figure block: its identity and its frame. */
public interface FigureModel extends BlockModel {
    Frame getFrame();
}
