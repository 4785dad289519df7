package unnamed;

/** One of the composer's names (only passed on); the composer object is {@link Composer}. */
public interface ComposerScope {
}
