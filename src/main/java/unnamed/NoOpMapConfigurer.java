/*
 * Transformer that leaves the params map untouched. setDiyNickname uses its one shared INSTANCE so
 * that the request carries only the nickname.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import java.util.Map;

public final class NoOpMapConfigurer extends Lambda<Unit> implements Transformer<Map<String, Object>, Unit> {
    public static final NoOpMapConfigurer INSTANCE = new NoOpMapConfigurer();

    public NoOpMapConfigurer() {
        // Arity one matches the single map argument, although configure ignores it.
        super(1);
    }

    public final void configure(Map<String, Object> map) {
    }

    @Override
    public Unit transform(Map<String, Object> map) {
        configure(map);
        return Unit.INSTANCE;
    }
}
