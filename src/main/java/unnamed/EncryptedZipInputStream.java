/*
 * Reads one zip entry's stored bytes from a RandomAccessFile, passing each chunk in place to
 * decrypter.a and counting it in bytesRead up to totalSize. When a read falls short and
 * zipFile.p().j() is true, it closes the file and continues in the one from zipFile.s(). In
 * aesMode, chunk reads are trimmed to multiples of 16 except the last, and read() serves single
 * bytes from a 16-byte buffer. After the last byte, verifyAesAuth reads 10 trailing bytes and
 * hands them to the zh3 decrypter.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

import net.lingala.zip4j.exception.ZipException;

public class EncryptedZipInputStream extends ii3
{
    public RandomAccessFile file;
    
    public ai3 decrypter;
    
    public long bytesRead;
    
    public long totalSize;
    
    public byte[] singleByte;
    
    public byte[] blockBuffer;
    
    public int blockOffset;
    
    /**
     * Starts at -1 and holds the byte count of the latest file read; read() compares blockOffset
     * with it to tell when blockBuffer is used up.
     */
    public int lastReadCount;
    
    public boolean aesMode;
    
    public bj3 zipFile;
    
    public EncryptedZipInputStream(final RandomAccessFile file, final long offset, final long totalSize, final bj3 zipFile) {
        this.singleByte = new byte[1];
        this.blockBuffer = new byte[16];
        this.blockOffset = 0;
        this.aesMode = false;
        this.lastReadCount = -1;
        this.file = file;
        this.zipFile = zipFile;
        this.decrypter = zipFile.i();
        this.bytesRead = 0L;
        this.totalSize = totalSize;
        this.aesMode = (zipFile.j().r() && zipFile.j().g() == 99);
    }
    
    @Override
    public bj3 a() {
        return this.zipFile;
    }
    
    @Override
    public int available() {
        // Example: with 3,000,000,000 bytes left this returns Integer.MAX_VALUE, since an int
        // cannot hold the count.
        final long available = this.totalSize - this.bytesRead;
        if (available > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        return (int)available;
    }
    
    @Override
    public void close() throws IOException {
        this.file.close();
    }
    
    /**
     * Does nothing outside aesMode, without a zh3 decrypter, or once its f() is non-null. A short
     * read of the 10 bytes throws unless zipFile.p().j() is true, in which case the rest is read
     * with readFully from the file zipFile.s() returns.
     */
    public void verifyAesAuth() throws IOException {
        if (this.aesMode) {
            ai3 decrypter = this.decrypter;
            if (decrypter != null && decrypter instanceof zh3) {
                if (((zh3)decrypter).f() != null) {
                    return;
                }
                final byte[] array = new byte[10];
                int n = this.file.read(array);
                if (n != 10) {
                    if (!this.zipFile.p().j()) {
                        throw new IOException("Error occured while reading stored AES authentication bytes");
                    }
                    this.file.close();
                    this.file = this.zipFile.s();
                    if (n < 0) {
                        // A -1 at end of file counts as zero, so all 10 bytes then come from the
                        // next file.
                        n = 0;
                    }
                    this.file.readFully(array, n, 10 - n);
                }
                ((zh3)(decrypter = this.zipFile.i())).h(array);
            }
        }
    }
    
    @Override
    public int read() throws IOException {
        final boolean blockEmpty = this.blockOffset == 0 || this.blockOffset >= this.lastReadCount;
        // In aesMode, bytes still waiting in blockBuffer are handed out even after totalSize is
        // reached.
        if (this.bytesRead >= this.totalSize && (!this.aesMode || blockEmpty)) {
            return -1;
        }
        if (this.aesMode) {
            // Single bytes in AES mode come from a 16-byte buffer. An offset of 0 or at the end of
            // the last fill means it must be refilled through read(byte[]) before use.
            if (blockEmpty) {
                if (this.read(this.blockBuffer) == -1) {
                    return -1;
                }
                this.blockOffset = 0;
            }
            return this.blockBuffer[this.blockOffset++] & 0xFF;
        }
        return (this.read(this.singleByte, 0, 1) == -1) ? -1 : (this.singleByte[0] & 0xFF);
    }
    
    @Override
    public long skip(long a) throws IOException {
        if (a < 0L) {
            throw new IllegalArgumentException();
        }
        // Skipping goes through read, so discarded bytes still pass the decrypter and count toward
        // bytesRead. Example: skip(10000) with 6000 left reads 4096 then 1904 and returns 6000.
        if (a > this.totalSize - this.bytesRead) {
            a = this.totalSize - this.bytesRead;
        }
        long remaining = a;
        final byte[] discard = new byte[(int)Math.min(a, 4096L)];
        while (remaining > 0L) {
            final int r = this.read(discard, 0, (int)Math.min(discard.length, remaining));
            if (r <= 0) {
                break;
            }
            remaining -= r;
        }
        return a - remaining;
    }
    
    @Override
    public int read(final byte[] array) throws IOException {
        return this.read(array, 0, array.length);
    }
    
    @Override
    public int read(final byte[] array, final int n, int lastReadCount) throws IOException {
        // With nothing left, the AES check runs and -1 signals the end.
        if (lastReadCount > this.totalSize - this.bytesRead) {
            lastReadCount = (int)(this.totalSize - this.bytesRead);
            if (lastReadCount == 0) {
                this.verifyAesAuth();
                return -1;
            }
        }
        // AES data is decrypted in 16-byte blocks, so only the final read may be partial
        if (this.zipFile.i() instanceof zh3 && this.bytesRead + lastReadCount < this.totalSize && lastReadCount % 16 != 0) {
            lastReadCount -= lastReadCount % 16;
        }
        synchronized (this.file) {
            this.lastReadCount = this.file.read(array, n, lastReadCount);
            // continue reading from the next split part when the current one runs out
            if (this.lastReadCount < lastReadCount && this.zipFile.p().j()) {
                this.file.close();
                this.file = this.zipFile.s();
                if (this.lastReadCount < 0) {
                    this.lastReadCount = 0;
                }
                // Fills the rest of the request after the bytes already read; at most one file
                // switch happens per call.
                final int read = this.file.read(array, n + this.lastReadCount, lastReadCount - this.lastReadCount);
                if (read > 0) {
                    this.lastReadCount += read;
                }
            }
        }
        if (this.lastReadCount > 0) {
            ai3 decrypter;
            if ((decrypter = this.decrypter) != null) {
                try {
                    decrypter.a(array, n, this.lastReadCount);
                }
                catch (ZipException ex) {
                    throw new IOException(ex.getMessage());
                }
            }
            // Only positive counts are added, so a -1 from the file leaves bytesRead unchanged and
            // is returned as is.
            this.bytesRead += this.lastReadCount;
        }
        // Runs the AES check as soon as the last chunk arrives, before the caller gets the count.
        if (this.bytesRead >= this.totalSize) {
            this.verifyAesAuth();
        }
        return this.lastReadCount;
    }
}
