package unnamed;

/** One element of a parsed format pattern (LiteralText is a fixed text run). */
public interface FormatElement {
}
