/*
 * Lets an implementer name the class of its view model, on top of what Describable requires.
 */
package unnamed;

public interface ViewModelClassProvider extends Describable {

	public Class<?> getViewModelClass();
}
