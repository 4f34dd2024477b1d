package unnamed;

/**
 * A named object containing a Skeleton.
 */
public class ModelHolder extends NamedObject {

    public Skeleton model;

    /**
     * Gets the Skeleton object
     *
     * @return Model object
     */
    public Skeleton getModel() {
        return model;
    }

    /**
     * The name passed to NamedObject is null. The model stays null until it is assigned.
     */
    protected ModelHolder() {
        super(null);
    }
}
