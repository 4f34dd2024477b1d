package unnamed;

import java.util.Set;

/**
 * Converter producer. Will create a new converter for the passed encoding if available.
 */
public final class EncodingConverterFactory implements sg0 {
    public final Set<ng0> supportedEncodings;
    public final ei0 request;
    public final hi0 context;

    /**
     * Creates a new converter provider instance. The set will decide which encodings will be
     * accepted for conversion
     *
     * @param supportedEncodings Encoding set this producer accepts
     */
    public EncodingConverterFactory(
            final Set<ng0> supportedEncodings,
            final ei0 request,
            final hi0 context) {
        this.supportedEncodings = supportedEncodings;
        this.request = request;
        this.context = context;
    }

    @Override
    public <T> rg0<T> a(
            String query,
            Class<T> credentials,
            ng0 contentEncoding,
            qg0<T, byte[]> transformer) {
        // Each accepted call builds a new gi0 that shares this factory's request and context. An
        // encoding outside supportedEncodings raises IllegalArgumentException; null is never
        // returned.
        if (supportedEncodings.contains(contentEncoding)) {
            return new gi0<>(request, query, contentEncoding, transformer, this.context);
        } else {
            throw new IllegalArgumentException(
                    String.format(
                            "%s is not supported byt this factory. Supported encodings are: %s.",
                            contentEncoding, supportedEncodings));
        }
    }
}
