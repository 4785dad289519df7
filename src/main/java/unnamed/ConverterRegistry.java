/*
 * Picks a response-body converter by asking each stored factory in list order, and the first
 * non-null answer wins. The registry passes itself to every factory. If every factory declines,
 * the lookup throws.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/** The API client's converter factories, asked in order. */
public final class ConverterRegistry {
    public final List<BaseConverterFactory> factories;

    public ConverterRegistry(List<BaseConverterFactory> factories) {
        this.factories = new ArrayList<>(factories);
    }

    /** The first response-body converter a factory offers for type; IllegalArgumentException if none. */
    public BodyConverter converterFor(Type type, Annotation[] annotations) {
        for (BaseConverterFactory factory : this.factories) {
            // Passing this lets a factory look up converters for nested types through the same
            // ordered list.
            BodyConverter converter = factory.createRetrofitConverter(type, annotations, this);
            if (converter != null) {
                return converter;
            }
        }
        throw new IllegalArgumentException("Could not locate ResponseBody converter for " + type + ".");
    }
}
