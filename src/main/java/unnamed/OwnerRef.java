package unnamed;

/**
 * A value a suspend function keeps in its continuation frame across a suspension (a saved local of the function using it).
 */
public interface OwnerRef {
}
