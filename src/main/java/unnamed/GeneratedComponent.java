package unnamed;

/** A component object: entry points are cast from it directly (see CollectionUtils.asArrayList). */
public interface GeneratedComponent {
}
