/*
 * Property reference whose invoke reads the receiver as a StateSource for kinds 0 and 1 and
 * otherwise returns the receiver's simple class name; toReflectable returns the adapter itself.
 */
package unnamed;

public final class PropertyReferenceAdapter extends SyntheticPropertyBase implements Setter, Provider {
   public final int kind;

   public PropertyReferenceAdapter(int flags, int kind, Class owner, Object receiver, String name, String signature) {
      // Arguments are passed to the superclass in the order receiver, owner, name, signature,
      // flags.
      super(receiver, owner, name, signature, flags);
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Object receiver = this.receiver;
      switch(kind) {
      case 0:
         return ((StateSource)receiver).getValue();
      case 1:
         return ((StateSource)receiver).getValue();
      default:
         return receiver.getClass().getSimpleName();
      }
   }

   @Override
   public final Reflectable toReflectable() {
      ReflectionFactoryHolder.REFLECTION_FACTORY.getClass();
      return this;
   }
}
