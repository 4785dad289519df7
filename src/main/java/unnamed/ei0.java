package unnamed;

/** A composition local (Compose's CompositionLocal) under its short name; {@link CompositionLocal} implements it. */
public interface ei0 {
}
