/*
 * Property reference bound to one receiver. Its getter comes from the reflected property that
 * Reflection.property1 builds, and transform, used as a function, returns get(receiver).
 */
package unnamed;

public abstract class ReflectiveProperty extends PropertyRef implements ReceiverProperty {
   @Override
   public ReceiverProperty.Getter getGetter() {
      return ((ReceiverProperty)this.getReflected()).getGetter();
   }

   @Override
   public ReflectedCallable computeReflected() {
      return Reflection.property1(this);
   }

   @Override
   public Object transform(Object receiver) {
      return this.get(receiver);
   }

   public ReflectiveProperty(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }
}
