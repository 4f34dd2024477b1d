/*
 * Contract for keeping cookies per rk3 url: saveCookies takes a list for a url and loadCookies
 * returns the list for one. NONE is a shared implementation for callers that keep no cookies.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

/**
 * 用于保存Cookie的接口
 */
public interface CookieStore {
    void saveCookies(rk3 url, List<ik3> cookies);

    List<ik3> loadCookies(rk3 url);

    Companion Companion = new Companion(null);

    CookieStore NONE = new Companion.NoCookieStore();

    final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Discards every saved list and always loads an empty list, yet both methods still throw
         * on a null url or list.
         */
        public static final class NoCookieStore implements CookieStore {
            @Override
            public void saveCookies(rk3 url, List<ik3> cookies) {
                Intrinsics.checkParameterIsNotNull(url, "url");
                Intrinsics.checkParameterIsNotNull(cookies, "cookies");
            }

            @Override
            public List<ik3> loadCookies(rk3 url) {
                Intrinsics.checkParameterIsNotNull(url, "url");
                return CollectionsKt.emptyList();
            }
        }
    }
}
