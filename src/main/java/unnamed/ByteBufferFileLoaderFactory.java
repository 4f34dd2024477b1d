/*
 * Turns a File model into a ByteBuffer load. buildLoadData pairs a FileKey for the file with a
 * fetcher that reads the whole file through ByteBufferUtil when loadData is called, and the
 * Factory hands out a new loader on each build call. Every file is accepted, and the requested
 * width, height and options do not affect the result.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Loads ByteBuffers from Files.
 */
public class ByteBufferFileLoaderFactory implements ModelLoader<File, ByteBuffer> {

    @Override
    public LoadData<ByteBuffer> buildLoadData(File file, int width, int height, Options options) {
        return new LoadData<>(new FileKey(file), new ByteBufferFetcher(file));
    }

    @Override
    public boolean handles(File file) {
        return true;
    }

    /**
     * Factory for creating {@link ByteBufferFileLoaderFactory}s that produce ByteBuffers from Files.
     */
    public static class Factory implements ModelLoaderFactory<File, ByteBuffer> {
        @Override
        public ModelLoader<File, ByteBuffer> build(MultiModelLoaderFactory multiFactory) {
            return new ByteBufferFileLoaderFactory();
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    public static final class ByteBufferFetcher implements DataFetcher<ByteBuffer> {
        public final File file;

        public ByteBufferFetcher(File file) {
            this.file = file;
        }

        /**
         * Reads on the calling thread and makes one callback: onDataReady with the buffer, or
         * onLoadFailed with the IOException. The exception is logged first, but only when debug
         * logging is enabled for the tag.
         */
        @Override
        public void loadData(Priority priority,
                             DataCallback<? super ByteBuffer> callback) {
            try {
                ByteBuffer result = ByteBufferUtil.fromFile(file);
                callback.onDataReady(result);
            } catch (IOException e) {
                if (Log.isLoggable("ByteBufferFileLoader", Log.DEBUG)) {
                    Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
                }
                callback.onLoadFailed(e);
            }
        }

        /**
         * The fetcher keeps only its file reference, so cleanup and cancel have no state to act
         * on.
         */
        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public DataSource getDataSource() {
            // Marks the data as read from local storage.
            return DataSource.LOCAL;
        }
    }
}
