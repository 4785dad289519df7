/*
 * Bundles the text measurer and the theme so a front end can hand both to its renderers as one
 * value; neither is checked for null.
 */
package unnamed;

/** What a diagram front end makes its renderers with: the text measurer and the theme. */
public class ParserConfig {
    public final ComponentFactory host;
    public final DiagramTheme theme;

    public ParserConfig(ComponentFactory host, DiagramTheme theme) {
        this.host = host;
        this.theme = theme;
    }
}
