/*
 * Base with two hooks that a concrete factory overrides for the types it supports. Each hook it
 * leaves alone keeps its null answer, and the registry then moves on to the next factory.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Makes body converters for the API client's {@link ConverterRegistry}. A factory that cannot
 * handle a type returns null, and the registry asks the next one; by default none is handled.
 */
public abstract class BaseConverterFactory {

    /** A converter from a request parameter of type to a request body, or null. */
    public BodyConverter createConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, ConverterRegistry registry) {
        return null;
    }

    /** A converter from a response body to a result of type, or null. */
    public BodyConverter createRetrofitConverter(Type type, Annotation[] annotations, ConverterRegistry registry) {
        // The response-side hook, separate from the request-side one above, so a factory can
        // support just one direction.
        return null;
    }
}
