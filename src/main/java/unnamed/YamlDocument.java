package unnamed;

/** One YAML document of a @startyaml body (the text between "---" separators). */
public final class YamlDocument {
    public final String text;

    public YamlDocument(String text) {
        this.text = text;
    }
}
