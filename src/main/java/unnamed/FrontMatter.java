/*
 * Public mutable fields that start as yaml format with empty content until they are assigned.
 */
package unnamed;

/** Front matter on the first lines: format "yaml" (---) or "toml" (+++), content the text between the delimiters. */
public class FrontMatter extends on2 {
    public String format = "yaml";
    public String content = "";

    public FrontMatter() {
    }
}
