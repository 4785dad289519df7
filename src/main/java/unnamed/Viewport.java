package unnamed;

/** A diagram snapshot under the name the ER surface uses; {@link ScopeInput} implements it. */
public interface Viewport {
}
