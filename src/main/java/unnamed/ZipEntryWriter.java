package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * ZipEntryWriter parses an entry stream, writes file entries into a destination directory and
 * reports the header bytes and entry bytes through an {@link EntryListener}.
 *
 */
public final class ZipEntryWriter extends OutputStream {

  // Parser for the entry headers coming from the input stream
  public final EntryReader entryReader = new EntryReader();
  // Directory where the entry files are written
  public final File destinationDir;
  // Where to write the bytes that are coming from the current Entry
  public FileOutputStream currentFile;
  // Current entry object that is being written
  public ArchiveEntry currentEntry;
  // Number of bytes left to be written for the current entry
  public long remainingBytes;
  /**
   * Bytes already passed on for the trailing entry; while it is non-zero no new header is parsed,
   * so all later input goes to onData.
   */
  public long writtenBytes;
  // Called every time anything relevant is consumed by this writer.
  public final EntryListener entryListener;

  public ZipEntryWriter(File destinationDir, EntryListener entryListener) {
    this.destinationDir = destinationDir;
    this.entryListener = entryListener;
  }

  @Override
  public final void write(int i) throws IOException {
    // The cast keeps only the low 8 bits of i.
    write(new byte[] {(byte) i});
  }

  @Override
  public final void write(byte[] b) throws IOException {
    write(b, 0, b.length);
  }

  @Override
  public final void write(byte[] b, int off, int len) throws IOException {
    // Length of the current buffer to be processed
    int remainingLen = len;
    // Offset to information to be processed
    int pos = off;

    while (remainingLen > 0) {
      // Read the entry header, if the remaining bytes are done from previous processing
      if (remainingBytes == 0 && writtenBytes == 0) {
        int read = entryReader.parse(b, pos, remainingLen);

        // -1 means no full header is available yet; this call returns without handling the rest of
        // the buffer.
        if (read == -1) {
          // Couldn't read a full entry with this buffer
          return;
        }

        pos += read;
        remainingLen -= read;
        currentEntry = entryReader.getEntry();

        if (currentEntry.isTrailing()) {
          remainingBytes = 0;
          entryListener.onHeaderBytes(currentEntry.getHeaderBytes(), currentEntry.getHeaderBytes().length);
          writtenBytes = currentEntry.getHeaderBytes().length;
        } else if (currentEntry.isFile() && !currentEntry.isIgnored()) {
          entryListener.onFileEntry(currentEntry.getHeaderBytes());
          // Create the file with the content of the entry
          File currentFileName = new File(destinationDir, currentEntry.getName());
          // Canonical paths resolve ".." and links, so a name such as "../x" that lands outside
          // destinationDir is rejected.
          if (!isInsideDestination(currentFileName)) {
            throw new IOException("Entry is outside of the destination directory: " + currentEntry.getName());
          }
          // Nested entry names need their parent directories to exist before the file is opened.
          currentFileName.getParentFile().mkdirs();
          remainingBytes = currentEntry.getSize();
          currentFile = new FileOutputStream(currentFileName);
        } else {
          entryListener.onHeaderBytes(currentEntry.getHeaderBytes(), currentEntry.getHeaderBytes().length);
          // Other entries: header and data are handed to the listener
          remainingBytes = currentEntry.getSize();
        }
      }

      // Pick the minimum of the remaining bytes in the buffer and the pending length, and write the
      // data if it's not an ignored entry.
      if (!currentEntry.isIgnored()) {
        int toWrite;

        if (currentEntry.isTrailing()) {
          // The trailing entry takes all remaining input, whatever its declared size.
          toWrite = remainingLen;
          entryListener.onData(writtenBytes, b, pos, toWrite);
          writtenBytes += toWrite;
        } else if (currentEntry.isFile()) {
          // Only write the bytes of the current entry if it's not a directory
          toWrite = (int) Math.min(remainingLen, remainingBytes);
          currentFile.write(b, pos, toWrite);
          remainingBytes -= toWrite;

          // The file is closed as soon as its declared size has been written.
          if (remainingBytes == 0) {
            // There is no more relevant data to be written, close current file output.
            currentFile.close();
          }
        } else {
          // A single buffer may end mid-entry; the rest arrives on the next write call.
          toWrite = (int) Math.min(remainingLen, remainingBytes);
          entryListener.onData(
              currentEntry.getHeaderBytes().length + currentEntry.getSize() - remainingBytes, b, pos, toWrite);
          remainingBytes -= toWrite;
        }
        pos += toWrite;
        remainingLen -= toWrite;
      } else {
        // Ignored entries: their data is skipped
        int toSkip = (int) Math.min(remainingLen, remainingBytes);
        remainingBytes -= toSkip;
        pos += toSkip;
        remainingLen -= toSkip;
      }
    }
  }

  private boolean isInsideDestination(File file) throws IOException {
    String basePath = destinationDir.getCanonicalPath();
    // Without the trailing separator, a sibling such as "/dest-other" would pass as inside
    // "/dest".
    if (!basePath.endsWith(File.separator)) {
      basePath = basePath + File.separator;
    }
    return file.getCanonicalPath().startsWith(basePath);
  }
}
