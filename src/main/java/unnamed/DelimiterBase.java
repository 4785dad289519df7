package unnamed;

/** An open emphasis delimiter run on the inline stack. */
public abstract class DelimiterBase extends InlineToken {
}
