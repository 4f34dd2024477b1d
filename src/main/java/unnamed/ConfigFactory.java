/*
 * Builds a new Config on each get by reading a context, a name and a code from three value
 * sources, in that order, and passing them to the Config constructor. The constructor and create
 * only store the sources; no source is read until get is called, and each call reads all three
 * again.
 */
package unnamed;

import android.content.Context;

public final class ConfigFactory implements TypedValueSource<Config> {
    public final ValueSource<Context> contextProvider;
    public final ValueSource<String> nameProvider;
    public final ValueSource<Integer> codeProvider;

    public ConfigFactory(
            ValueSource<Context> contextProvider,
            ValueSource<String> nameProvider,
            ValueSource<Integer> codeProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
        this.codeProvider = codeProvider;
    }

    public static ConfigFactory create(
            ValueSource<Context> contextProvider,
            ValueSource<String> nameProvider,
            ValueSource<Integer> codeProvider) {
        return new ConfigFactory(contextProvider, nameProvider, codeProvider);
    }

    public static Config newInstance(Context context, String name, int code) {
        return new Config(context, name, code);
    }

    @Override
    public Config get() {
        Context context = contextProvider.get();
        String name = nameProvider.get();
        // The Integer from the source is unboxed to int here, so a null code throws
        // NullPointerException before any Config is built.
        int code = codeProvider.get();
        return ConfigFactory.newInstance(context, name, code);
    }


}
