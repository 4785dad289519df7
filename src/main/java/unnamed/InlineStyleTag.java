/*
 * Holds one inline style as an immutable value: a name plus a read-only, insertion-ordered copy of
 * the caller's attribute map. Later changes to the caller's map never reach the tag. Equality and
 * hashing use both parts, so two tags with the same name and the same attribute pairs compare
 * equal whatever map type built them.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * A style tag that applies to a run of inline text (a {@link TextRun} of an {@link InlineParagraph}):
 * its name ("strong", "emphasis", "link", "footnote", "styled", ...) and its attributes (e.g. a
 * link's "target", a footnote's "label", a styled span's "style" and "class").
 */
public class InlineStyleTag {
    public final String name;
    public final Map<String, String> attributes;

    public InlineStyleTag(String name, Map<String, String> attributes) {
        this.name = name;
        // A null map becomes the shared empty map. Any other map has its entries copied in
        // iteration order and is wrapped read-only.
        this.attributes = attributes == null ? Collections.emptyMap()
                : Collections.unmodifiableMap(new LinkedHashMap<>(attributes));
    }

    public InlineStyleTag(String name) {
        this(name, null);
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    @Override
    public boolean equals(Object other) {
        // Map equality ignores entry order, so {a=1, b=2} equals {b=2, a=1} even though toString
        // prints them differently.
        return other instanceof InlineStyleTag && Objects.equals(name, ((InlineStyleTag) other).name)
                && attributes.equals(((InlineStyleTag) other).attributes);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name) * 31 + attributes.hashCode();
    }

    @Override
    public String toString() {
        return "InlineStyleTag(name=" + name + ", attributes=" + attributes + ")";
    }
}
