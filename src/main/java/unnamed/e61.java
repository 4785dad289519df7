/*
 * Models an emoji shortcode for the render-model builder. c() picks the text to show.
 */
package unnamed;

/**
 * An emoji shortcode :name: as the render-model builder names it: e the name, f the character
 * (empty when unknown), g a replacement text (null: none). No md node is one yet.
 */
public class e61 extends gl2 {
    public String e = "";
    public String f = "";
    public String g;

    public e61(String name, String character, String replacement) {
        this.e = name;
        this.f = character;
        this.g = replacement;
    }

    public e61() {
    }

    @Override
    public String c() {
        // The replacement comes first, then the character, then the shortcode itself. For name
        // smile, empty f and null g, the result is :smile:.
        return g != null ? g : f.length() != 0 ? f : ":" + e + ":";
    }
}
