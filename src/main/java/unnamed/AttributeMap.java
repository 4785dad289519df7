/*
 * PropertyMap variant whose build copies the current entries into a new AttributeMap and seals
 * that copy.
 */
package unnamed;

import java.util.Map;

/** DOT attributes (graph/node/edge) collected in order; a {@link PropertyMap}. */
public class AttributeMap extends PropertyMap {
    public AttributeMap() {
    }

    public AttributeMap(Map values) {
        super(values);
    }

    @Override
    public AttributeMap build() {
        return (AttributeMap) new AttributeMap(this).seal();
    }
}
