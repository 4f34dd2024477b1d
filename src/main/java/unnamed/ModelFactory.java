/*
 * Supplies a DefaultRandomSource whenever the base factory asks for a model.
 */
package unnamed;

public class ModelFactory extends BaseModelFactory {
    @Override
    public RandomSourceBase createModel() {
        return new DefaultRandomSource();
    }
}
