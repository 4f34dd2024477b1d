/*
 * Registers a FileValidator per data class and finds one by walking the entries in insertion
 * order. find returns the first entry whose class equals, or is a supertype of, the queried class,
 * or null when none fits.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ProviderRegistry
{
    public final List<ProviderEntry<?>> entries = new ArrayList<>();

    /**
     * Duplicates are kept, so a later entry for a class that an earlier entry already matches is
     * never returned.
     */
    public synchronized <T> void register(final Class<T> dataClass, final FileValidator<T> provider)
    {
        this.entries.add(new ProviderEntry<>(dataClass, provider));
    }

    public synchronized <T> FileValidator<T> find(final Class<T> dataClass)
    {
        for (ProviderEntry<?> entry : entries)
        {
            if (entry.matches(dataClass))
            {
                return (FileValidator<T>) entry.provider;
            }
        }
        return null;
    }

    public static final class ProviderEntry<T>
    {
        public final Class<T> type;
        public final FileValidator<T> provider;

        public ProviderEntry(final Class<T> type, final FileValidator<T> provider)
        {
            super();

            this.type = type;
            this.provider = provider;
        }

        public boolean matches(Class<?> data)
        {
            return type.isAssignableFrom(data);
        }

    }
}
