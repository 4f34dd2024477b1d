/*
 * Keeps a node's single value as a plain String until some operation needs a full yp3 store.
 * ensureLoaded then swaps in the store and copies the old value into it under the key from x(). e
 * reads the plain value only for that key and returns "" for any other key. g writes in place for
 * that key; for any other key it promotes first and then delegates to the superclass. b, s and h
 * also promote before they answer.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class LazyTreeNode extends jq3 {
    /**
     * Shared immutable list, so a caller that tries to add to it gets
     * UnsupportedOperationException.
     */
    public static final List<jq3> EMPTY_CHILDREN = Collections.emptyList();
    // Either the node's own value as a String or, once expanded, a yp3 store.
    public Object value;

    public String getValue() {
        return e(x());
    }

    @Override
    public String e(String str) {
        tp3.j(str);
        if (!t()) {
            return str.equals(x()) ? (String) this.value : "";
        }
        return super.e(str);
    }

    @Override
    public jq3 g(String str, String str2) {
        // For example, with value "a" under key k, g(k, "b") just replaces it with "b". g("other",
        // "c") first builds a store holding k -> "a", and then the superclass writes "c".
        if (t() || !str.equals(x())) {
            ensureLoaded();
            super.g(str, str2);
        } else {
            this.value = str2;
        }
        return this;
    }

    // Replaces the plain value with a store, carrying the old value over under the node name.
    public final void ensureLoaded() {
        if (!t()) {
            Object obj = this.value;
            yp3 store = new yp3();
            this.value = store;
            if (obj != null) {
                store.w(x(), (String) obj);
            }
        }
    }

    @Override
    public int l() {
        return 0;
    }

    @Override
    public String i() {
        return u() ? E().i() : "";
    }

    @Override
    public void p(String str) {
    }

    @Override
    public List<jq3> r() {
        return EMPTY_CHILDREN;
    }

    /**
     * Even a lookup promotes the node, so a plain node becomes a store after its first b or s
     * call.
     */
    @Override
    public String b(String str) {
        ensureLoaded();
        return super.b(str);
    }

    @Override
    public boolean s(String str) {
        ensureLoaded();
        return super.s(str);
    }

    @Override
    public final boolean t() {
        return this.value instanceof yp3;
    }

    @Override
    public final yp3 h() {
        ensureLoaded();
        return (yp3) this.value;
    }
}
