/*
 * Picks the reflection factory once at class load. It instantiates kotlin-reflect's
 * ReflectionFactoryImpl when present and castable to d84, and otherwise uses a plain d84.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class ReflectionFactoryHolder {
   public static final d84 REFLECTION_FACTORY;

   static {
      d84 factory = null;

      // A missing class, a wrong type or a failed instantiation each leave factory null.
      try {
         factory = (d84) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
      } catch (ClassCastException e) {
      } catch (ClassNotFoundException e) {
      } catch (InstantiationException e) {
      } catch (IllegalAccessException e) {
      }

      if (factory == null) {
         factory = new d84();
      }

      REFLECTION_FACTORY = factory;
   }

   public static u90 getOrCreateKotlinClass(Class jClass) {
      return new u90(jClass);
   }

   /**
    * Wraps the class in u90 and pairs it with an empty argument list.
    */
   public static vj5 createKotlinType(Class jClass) {
      u90 kClass = getOrCreateKotlinClass(jClass);
      List arguments = Collections.EMPTY_LIST;
      return new vj5(kClass, arguments);
   }
}
