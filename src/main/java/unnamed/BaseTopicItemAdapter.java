/*
 * Abstract base that ties the generic item adapter to AdapterItem entries.
 */
package unnamed;

public abstract class BaseTopicItemAdapter extends AbstractItemAdapter<AdapterItem> {
}
