package unnamed;

/** What an inline widget shows (an image, inline math, a chip); draw is given the widget's frame. */
public interface InlineContent {
}
