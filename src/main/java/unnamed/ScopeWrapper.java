/*
 * Holds one ye3 for je3: d returns false, g returns it, and toString delegates to its w when
 * sd3.c() holds.
 */
package unnamed;

public final class ScopeWrapper implements je3 {
    public final ye3 list;

    public ScopeWrapper(ye3 list) {
        this.list = list;
    }

    @Override
    public boolean d() {
        return false;
    }

    @Override
    public ye3 g() {
        return this.list;
    }

    @Override
    public String toString() {
        return sd3.c() ? g().w("New") : super.toString();
    }
}
