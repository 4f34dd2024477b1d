/*
 * Determines an image's orientation or type by trying a list of ImageHeaderParser instances in
 * order until one gives a definite answer. Each public method wraps its source, a file descriptor
 * rewinder, an InputStream or a ByteBuffer, in a callback. runParsers or runTypeParsers then walks
 * the list calling that callback, treating -1 or ImageType.UNKNOWN as no answer. Descriptor paths
 * open a fresh stream per parser, while stream paths mark once and reset after each parser so all
 * parsers start from the same position.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class jx {
    /**
     * Any IOException from a parser propagates out, ending the search before later parsers run.
     */
    public static int getOrientation(final List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder rewinder, final kz pool) throws IOException {
        return runParsers(list, new OrientationCallback() {
            @Override
            public int parse(final ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream inputStream = null;
                try {
                    inputStream = new RecyclingInputStream(new FileInputStream(rewinder.a().getFileDescriptor()), pool);
                    return imageHeaderParser.c(inputStream, pool);
                } finally {
                    if (inputStream != null) {
                        // Close failures are ignored so they cannot replace the parser's result or
                        // exception.
                        try {
                            inputStream.close();
                        } catch (IOException ex) {
                        }
                    }
                    // rewinder.a() is called again after every parser, whether it returned or
                    // threw.
                    rewinder.a();
                }
            }
        });
    }

    public static int getOrientationFromStream(final List<ImageHeaderParser> list, final InputStream in, final kz pool) throws IOException {
        // A null stream yields -1, the same value as no parser finding an orientation.
        if (in == null) {
            return -1;
        }
        InputStream stream = in;
        // Parsers are reset between attempts, so a stream without mark support is wrapped in
        // RecyclingInputStream with the pool before marking.
        if (!in.markSupported()) {
            stream = new RecyclingInputStream(in, pool);
        }
        // every parser reads from the start, so the stream is rewound after each one
        stream.mark(5242880);
        final InputStream mark = stream;
        return runParsers(list, new OrientationCallback() {
            @Override
            public int parse(final ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.c(mark, pool);
                } finally {
                    mark.reset();
                }
            }
        });
    }

    /**
     * Returns the first result other than -1 and skips later parsers, e.g. results -1, 6, 3 give 6
     * and the third parser never runs; an empty list gives -1.
     */
    public static int runParsers(final List<ImageHeaderParser> list, final OrientationCallback orientationCallback) throws IOException {
        for (int size = list.size(), i = 0; i < size; ++i) {
            final int parse = orientationCallback.parse(list.get(i));
            if (parse != -1) {
                return parse;
            }
        }
        return -1;
    }

    /**
     * Same fresh-stream-per-parser scheme as getOrientation, but collects the image type instead.
     */
    public static ImageHeaderParser.ImageType getImageType(final List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder rewinder, final kz pool) throws IOException {
        return runTypeParsers(list, new TypeCallback() {
            @Override
            public ImageHeaderParser.ImageType parse(final ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream inputStream = null;
                try {
                    inputStream = new RecyclingInputStream(new FileInputStream(rewinder.a().getFileDescriptor()), pool);
                    return imageHeaderParser.b(inputStream);
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ex) {
                        }
                    }
                    rewinder.a();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType getImageTypeFromStream(final List<ImageHeaderParser> list, final InputStream in, final kz pool) throws IOException {
        // Null input gives UNKNOWN without calling any parser.
        if (in == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream stream = in;
        if (!in.markSupported()) {
            stream = new RecyclingInputStream(in, pool);
        }
        // Same mark-and-reset scheme as getOrientationFromStream.
        stream.mark(5242880);
        final InputStream mark = stream;
        return runTypeParsers(list, new TypeCallback() {
            @Override
            public ImageHeaderParser.ImageType parse(final ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.b(mark);
                } finally {
                    mark.reset();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType getImageTypeFromBuffer(final List<ImageHeaderParser> list, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // No mark or reset here: every parser is handed the same ByteBuffer instance as passed in.
        return runTypeParsers(list, new TypeCallback() {
            @Override
            public ImageHeaderParser.ImageType parse(final ImageHeaderParser imageHeaderParser) throws IOException {
                return imageHeaderParser.a(byteBuffer);
            }
        });
    }

    /**
     * Stops at the first type other than UNKNOWN; if every parser reports UNKNOWN, or the list is
     * empty, UNKNOWN is returned.
     */
    public static ImageHeaderParser.ImageType runTypeParsers(final List<ImageHeaderParser> list, final TypeCallback typeCallback) throws IOException {
        for (int size = list.size(), i = 0; i < size; ++i) {
            final ImageHeaderParser.ImageType parse = typeCallback.parse(list.get(i));
            if (parse != ImageHeaderParser.ImageType.UNKNOWN) {
                return parse;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Lets runParsers stay unaware of how each parser is fed its input.
     */
    public interface OrientationCallback {
        int parse(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Lets runTypeParsers stay unaware of how each parser is fed its input.
     */
    public interface TypeCallback {
        ImageHeaderParser.ImageType parse(ImageHeaderParser imageHeaderParser) throws IOException;
    }
}
