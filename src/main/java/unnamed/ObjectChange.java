/*
 * Pairs a RealmModel object with the Changeset describing its change, as an immutable holder whose
 * equality and hash cover both fields. The object must not be null for equals or hashCode, while a
 * null changeset is allowed.
 */
package unnamed;

public class ObjectChange<E extends RealmModel> {

  public final E object;
  public final Changeset changeset;

  public ObjectChange(E object, Changeset changeset) {
    this.object = object;
    this.changeset = changeset;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires the exact class, so an instance of a subclass never equals an ObjectChange.
    if (o == null || ObjectChange.class != o.getClass()) return false;

    ObjectChange that = (ObjectChange) o;

    if (!object.equals(that.object)) return false;
    return changeset != null ? changeset.equals(that.changeset) : that.changeset == null;

  }

  @Override
  public int hashCode() {
    int result = object.hashCode();
    result = 31 * result + (changeset != null ? changeset.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ObjectChange{" +
        "object=" + object +
        ", changeset=" + changeset +
        '}';
  }
}
