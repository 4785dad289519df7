/*
 * Carries a panel's title, subtitle, description, icon id, color id and extras map, passing all
 * six unchanged to PanelParams.
 */
package unnamed;

import java.util.Map;

/** A panel's values as a panel renderer receives them (see {@link LocalSource}). */
public class PanelState extends PanelParams {
    public PanelState(String title, String subtitle, String description, Integer iconId, Integer colorId, Map extras) {
        super(title, subtitle, description, iconId, colorId, extras);
    }
}
