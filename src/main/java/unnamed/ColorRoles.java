package unnamed;

/** A text tone under this name; the values are {@link TextTone}s. */
public interface ColorRoles {
    TextTone TERTIARY = TextTone.TERTIARY;
}
