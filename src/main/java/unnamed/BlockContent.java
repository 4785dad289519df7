package unnamed;

/** The content of a laid-out block (the block model it draws). */
public interface BlockContent {
}
