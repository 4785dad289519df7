/*
 * Creates one PropertyMap per instance at construction and exposes it through the final field a.
 */
package unnamed;

/**
 * A semantics configuration under its short name (SemanticsConfiguration extends it): {@link #a}
 * its properties, read with a.g(key) (get) and a.b(key) (contains).
 */
public class lm4 {
    public final PropertyMap a = new PropertyMap();
}
