package unnamed;

/**
 * Property whose value is an {@link Integer}, set through a primitive int.
 */
public abstract class IntegerProperty<T> extends PropertyBase<T, Integer> {
	public IntegerProperty(String name) {
		// Registers Integer as the value type under the given name.
		super(Integer.class, name);
	}
	
	/**
	 * Sets the value of this property on the given owner.
	 *
	 * @param owner the object holding the property
	 * @param value the new value
	 */
	public abstract void setIntValue(T owner, int value);
	
	@Override
	public final void setValue(T owner, Integer value) {
		// Unboxes the value, so a null value throws NullPointerException.
		setIntValue(owner, value);
	}
	
}
