/*
 * Picks body converters by the kind fixed at construction. In createConverter, kind 0 serves only
 * SerializableMessage subtypes. In createRetrofitConverter, kind 0 serves ResponsePayload, Void
 * and, when Kotlin's Unit is present, UnitValue. Any other kind defers createConverter to the base
 * factory and wraps the element converter of Optional types. Returning null declines the type,
 * leaving it to other factories in the registry.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

public final class ConverterFactory extends BaseConverterFactory {
  public final int kind;

  public ConverterFactory(int i) {
    this.kind = i;
  }

  @Override 
  public BodyConverter createConverter(Type type, Annotation[] annotationArray, Annotation[] annotationArray2, ConverterRegistry registry) {
    switch (this.kind) {
      case 0:
        // getRawType drops type arguments, so a parameterized subtype of SerializableMessage still
        // matches.
        if (!SerializableMessage.class.isAssignableFrom(CoroutineUtils.getRawType(type))) {
          return null;
        }
        return MessageConverter.INSTANCE;
      default:
        return super.createConverter(type, annotationArray, annotationArray2, registry);
    }
  }

  @Override 
  public final BodyConverter createRetrofitConverter(Type type, Annotation[] annotationArray, ConverterRegistry registry) {
    BodyConverter converter0;
    switch (this.kind) {
      case 0:
        if (type == ResponsePayload.class) {
          if (CoroutineUtils.isAnnotationPresent(annotationArray, StreamingBody.class)) {
            converter0 = StreamingConverter.INSTANCE;
          } else {
            converter0 = BufferingConverter.INSTANCE;
          }
          return converter0;
        } else if (type == Void.class) {
          return VoidConverter.INSTANCE;
        } else {
          // UnitValue is only recognised when kotlinUnitPresent is true; otherwise every remaining
          // type is declined.
          if (!CoroutineUtils.kotlinUnitPresent) {
            return null;
          }
          if (type == UnitValue.class) {
            return UnitConverter.INSTANCE;
          }
        }
        return null;
      default:
        // Wraps the converter of the Optional's element type.
        if (CoroutineUtils.getRawType(type) != Optional.class) {
          return null;
        }
        // The cast assumes Optional arrives parameterized. Index 0 is its element type:
        // Optional<User> asks the registry for User's converter, and DelegatingConverter wraps it.
        BodyConverter converter = registry.converterFor(
          CoroutineUtils.getParameterUpperBound(
            0,
            (ParameterizedType) type
          ),
          annotationArray
        );
        return new DelegatingConverter(15, converter);
    }
  }
}
