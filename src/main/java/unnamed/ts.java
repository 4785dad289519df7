/*
 * Immutable title and subtitle pair that turns null into an empty string, so equals, hashCode and
 * toString use both fields without null checks.
 */
package unnamed;

/**
 * The chat page's header: its title (the agent's name, empty for the app name) and a subtitle (the
 * session's state line, empty for none). {@link rs#a} is the empty header.
 */
public final class ts {
    public final String title;
    public final String subtitle;

    public ts(String title, String subtitle) {
        // Since null becomes "", a header built from nulls equals one built from empty strings.
        this.title = title != null ? title : "";
        this.subtitle = subtitle != null ? subtitle : "";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ts && ((ts) other).title.equals(title) && ((ts) other).subtitle.equals(subtitle);
    }

    @Override
    public int hashCode() {
        return title.hashCode() * 31 + subtitle.hashCode();
    }

    @Override
    public String toString() {
        return "Header(title=" + title + ", subtitle=" + subtitle + ")";
    }
}
