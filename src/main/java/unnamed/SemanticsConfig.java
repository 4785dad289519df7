/*
 * Wraps a PropertyMap, and can build one from a SemanticsConfiguration's props.
 */
package unnamed;

/** A semantics node's properties (its props: the toolkit's semantics configuration as a PropertyMap). */
public final class SemanticsConfig {
    public final PropertyMap props;

    public SemanticsConfig(PropertyMap props) {
        this.props = props;
    }

    public static SemanticsConfig of(SemanticsConfiguration configuration) {
        // A new PropertyMap is built around the configuration's props each time this is called.
        return new SemanticsConfig(new PropertyMap(configuration.props));
    }
}
