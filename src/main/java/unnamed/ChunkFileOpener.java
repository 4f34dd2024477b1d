/*
 * Turns a request for one chunk of a pack slice into a readable stream. It gets the storage
 * service from the lazy holder, asks it for the chunk's ParcelFileDescriptor, waits on the pending
 * task and wraps the descriptor. A missing descriptor, a failed task or an interrupted wait each
 * becomes an ExtractorException carrying the session id.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.util.concurrent.ExecutionException;

/**
 * Opens file descriptor for a chunk file.
 */
public final class ChunkFileOpener {
    public final Lazy3<StorageService> extractorService;

    public ChunkFileOpener(Lazy3<StorageService> extractorService) {
        this.extractorService = extractorService;
    }

    public final InputStream openChunkStream(int sessionId,
                                       String packName,
                                       String sliceId,
                                       int chunkNumber) {
        PendingTask<ParcelFileDescriptor> parcelFileDescriptor =
                extractorService
                        .get()
                        .openChunk(
                                sessionId,
                                packName,
                                sliceId,
                                chunkNumber
                        );

        try {
            ParcelFileDescriptor descriptor = TaskAwaiter.await(parcelFileDescriptor);
            // A null descriptor, or one without a file descriptor, is treated as corrupt rather
            // than opened.
            if (descriptor == null || descriptor.getFileDescriptor() == null) {
                throw new ExtractorException(
                        String.format(
                                "Corrupted ParcelFileDescriptor, session %s packName %s sliceId"
                                        + " %s, chunkNumber %s",
                                sessionId,
                                packName,
                                sliceId,
                                chunkNumber),
                        sessionId);
            }
            // Closing the returned stream also closes the descriptor, so the caller owns both.
            return new ParcelFileDescriptor.AutoCloseInputStream(descriptor);
        } catch (ExecutionException e) {
            // The task's failure is kept as the cause.
            throw new ExtractorException(
                    String.format(
                            "Error opening chunk file, session %s packName %s sliceId %s, "
                                    + "chunkNumber %s",
                            sessionId, packName, sliceId, chunkNumber),
                    e,
                    sessionId);
        } catch (InterruptedException e) {
            throw new ExtractorException(
                    "Extractor was interrupted while waiting for chunk file.", e, sessionId);
        }
    }
}
