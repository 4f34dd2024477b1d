/*
 * Each get() call builds a new ContextComponent from the Context that the wrapped provider
 * returns; that provider must be a ContextProvider for the cast to succeed.
 */
package unnamed;

import android.content.Context;

public final class ContextProviderFactory implements InstanceProvider {

    public final InstanceProvider<Context> contextProvider;

    public ContextProviderFactory(InstanceProvider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public final Object get() {
        Context context = ((ContextProvider) this.contextProvider).get();
        return new ContextComponent(context);
    }
}
