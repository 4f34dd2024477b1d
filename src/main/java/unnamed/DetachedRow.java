/*
 * Singleton ha3 implementation for a row that is no longer backed by stored data. Each column
 * getter, setter and table query ignores its arguments and throws the IllegalStateException built
 * by f(). The one member that does not throw is m(), which returns false.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.internal.OsList;
import io.realm.internal.Table;

import java.util.Date;

// Stands in for an object that is no longer managed: every access throws.
public enum DetachedRow implements ha3 {
    /**
     * The constant holds no state, so one shared value can stand in for any detached object.
     */
    INSTANCE;

    @Override
    public Date A(long columnIndex) {
        // Every accessor from here on follows this pattern: the column index and any value passed
        // in are ignored, and nothing is read or written before the throw.
        throw f();
    }

    @Override
    public String B(long columnIndex) {
        throw f();
    }

    @Override
    public void C(long columnIndex) {
        throw f();
    }

    @Override
    public boolean D(long columnIndex) {
        throw f();
    }

    @Override
    public String E(long columnIndex) {
        throw f();
    }

    @Override
    public RealmFieldType F(long columnIndex) {
        throw f();
    }

    @Override
    public void G(long columnIndex, double value) {
        throw f();
    }

    /**
     * Builds the exception instead of throwing it, so each accessor can write throw f(). The
     * compiler then accepts that as the exit path even in methods with a return type.
     */
    public final RuntimeException f() {
        return new IllegalStateException("Object is no longer managed by Realm. Has it been deleted?");
    }

    @Override
    public long g() {
        throw f();
    }

    @Override
    public long getColumnCount() {
        throw f();
    }

    @Override
    public long getColumnIndex(String columnName) {
        throw f();
    }

    @Override
    public void h(long columnIndex, String value) {
        throw f();
    }

    @Override
    public void i(long columnIndex, float value) {
        throw f();
    }

    @Override
    public Table j() {
        throw f();
    }

    @Override
    public void k(long columnIndex, long value) {
        throw f();
    }

    @Override
    public void l(long columnIndex, long value) {
        throw f();
    }

    @Override
    public boolean n(long columnIndex) {
        throw f();
    }

    @Override
    public void o(long columnIndex) {
        throw f();
    }

    @Override
    public byte[] p(long columnIndex) {
        throw f();
    }

    @Override
    public double q(long columnIndex) {
        throw f();
    }

    @Override
    public long r(long columnIndex) {
        throw f();
    }

    @Override
    public float s(long columnIndex) {
        throw f();
    }

    @Override
    public OsList t(long columnIndex, RealmFieldType fieldType) {
        // The list accessors throw too, so no OsList is ever created for a detached row.
        throw f();
    }

    @Override
    public void u(long columnIndex, Date value) {
        throw f();
    }

    @Override
    public void v(long columnIndex, byte[] value) {
        throw f();
    }

    @Override
    public void w(long columnIndex, boolean value) {
        throw f();
    }

    @Override
    public boolean x(long columnIndex) {
        throw f();
    }

    @Override
    public long y(long columnIndex) {
        throw f();
    }

    @Override
    public OsList z(long columnIndex) {
        throw f();
    }

    /**
     * The only check that answers without an exception, so a caller can test this state before
     * touching any column.
     */
    @Override
    public boolean m() {
        return false;
    }
}
