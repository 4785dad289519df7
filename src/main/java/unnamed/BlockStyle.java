package unnamed;

/** The app button's colour variant under another name (ComposeContentBlock); the values are {@link ButtonVariant}s. */
public interface BlockStyle {
}
