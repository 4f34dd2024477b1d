/*
 * Adapts a native Realm list to String elements. Validation accepts only null or String values,
 * and each add, insert, set and get casts the value and forwards it to the matching native list
 * call.
 */
package unnamed;

import io.realm.internal.OsList;

import java.util.Locale;

public final class RealmStringListAdapter extends OsListOperator<String> {
    public RealmStringListAdapter(RealmInstance realm, OsList osList, Class<String> cls) {
        super(realm, osList, cls);
    }

    @Override
    public void addValue(Object obj) {
        this.osList.i((String) obj);
    }

    @Override
    public void validateValue(Object obj) {
        // Null passes because Realm string lists may hold nulls; an Integer would fail with a
        // message naming java.lang.Integer.
        if (!(obj == null || (obj instanceof String))) {
            throw new IllegalArgumentException(
                    String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                            String.class.getName(), obj.getClass().getName()));
        }
    }

    @Override
    public void insertValue(int i, Object obj) {
        this.osList.u(i, (String) obj);
    }

    @Override
    public void setValue(int i, Object obj) {
        this.osList.H(i, (String) obj);
    }

    @Override
    public String getValue(int i) {
        return (String) this.osList.l(i);
    }
}
