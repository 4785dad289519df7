/*
 * Carries an information panel's content in final fields. Nothing here rejects null, and the
 * extras map is stored as the very object passed in.
 */
package unnamed;

import java.util.Map;

/** What an information panel shows: title, subtitle, description, an icon and a colour resource, extra values. */
public class PanelParams {
    public final String title;
    public final String subtitle;
    public final String description;
    /** A drawable resource id, or null. */
    public final Integer iconId;
    /** A colour resource id for the icon, or null. */
    public final Integer colorId;
    /**
     * Raw Map, so its key and value types are not fixed here.
     */
    public final Map extras;

    public PanelParams(String title, String subtitle, String description, Integer iconId, Integer colorId, Map extras) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.iconId = iconId;
        this.colorId = colorId;
        this.extras = extras;
    }
}
