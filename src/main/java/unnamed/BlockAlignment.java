package unnamed;

/** The app button's fill style under another name (ComposeContentBlock); the values are {@link ButtonStyle}s. */
public interface BlockAlignment {
}
