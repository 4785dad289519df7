package unnamed;

/** A diagram snapshot under the name the DOT front end uses; {@link ScopeInput} implements it. */
public interface ParseSession {
}
