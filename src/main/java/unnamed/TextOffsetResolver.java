/*
 * One-method interface: coordinates gives a placed selectable's layout coordinates for ordering.
 */
package unnamed;

/**
 * A selectable text on screen (Compose's Selectable): its layout coordinates, null while it is not
 * placed. Selection orders selectables by where these put them (SwitchCallback kind 6).
 */
public interface TextOffsetResolver {
    NodeCoordinates coordinates();
}
