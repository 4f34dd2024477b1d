package unnamed;

/**
 * Builds an ItemLoader from the given ModelParams.
 */
public interface ModelFactory2 {

    ItemLoader create(ModelParams params);

}
