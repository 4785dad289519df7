/*
 * A plain enum of five theme constants; ordinal order follows declaration, Default first.
 */
package unnamed;

/** The Mermaid themes a front matter "theme:" can name. */
public enum MermaidTheme {
    Default,
    Base,
    Dark,
    Forest,
    Neutral
}
