/*
 * Wraps a File with an xv.a location type and resolves reads by that type. Classpath reads
 * class-loader resources, Internal and Local fall back to resources when the file is missing,
 * External paths are placed under yv.e.b(), and other types use the File as given. readBytes,
 * buffered and reader all read through openStream. equals and hashCode both use the type plus the
 * path with backslashes turned into slashes.
 */
package unnamed;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

public class StorageFile {
    public xv.a type;
    public File file;

    public StorageFile () {}

    public StorageFile (File file) {
        this.file = file;
        this.type = xv.a.Absolute;
    }

    public StorageFile (String path, xv.a type) {
        this.type = type;
        this.file = new File(path);
    }

    public StorageFile (File file, xv.a type) {
        this.file = file;
        this.type = type;
    }

    public StorageFile child (String name) {
        // Without this, new File(new File(""), name) would resolve against the system default
        // directory and yield an absolute path such as "/a".
        if (file.getPath().length() == 0) return new StorageFile(new File(name), type);
        return new StorageFile(new File(file, name), type);
    }

    public final int getSizeOrDefault() {
        int length = (int) length2();
        // A zero length, from an empty file or a failed lookup, becomes 512, which readBytes uses
        // as a size hint.
        if (length == 0) length = 512;
        return length;
    }

    public boolean exists2 () {
        // Internal checks the real file first and falls through to the resource lookup if it is
        // missing; Classpath checks only resources; every other type checks resolveFile.
        switch (type) {
            case Internal:
                if (resolveFile().exists()) return true;
                // Fall through.
            case Classpath:
                String path = file.getPath().replace('\\', '/');
                return StorageFile.class.getResource("/" + path) != null;
        }
        return resolveFile().exists();
    }

    public String extension () {
        String name = file.getName();
        int dotIndex = name.lastIndexOf('.');
        // "a.tar.gz" gives "gz", a name without a dot gives "", and ".hidden" gives "hidden".
        if (dotIndex == -1) return "";
        return name.substring(dotIndex + 1);
    }

    public File resolveFile() {
        if (type == xv.a.External)
            return new File(yv.e.b(), file.getPath());
        return file;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof StorageFile == false)
            return false;

        StorageFile other = (StorageFile)obj;
        return this.type == other.type && normalizedPath().equals(other.normalizedPath());
    }

    public boolean isDirectory2 () {
        if (type == xv.a.Classpath) return false;
        return resolveFile().isDirectory();
    }

    public long length2 () {
        // For resources the size is available() on a fresh stream; an IOException there yields 0,
        // but a missing resource throws from openStream before the try is reached.
        if (type == xv.a.Classpath || (type == xv.a.Internal && !file.exists())) {
            InputStream input = openStream();
            try {
                return input.available();
            } catch (Exception ex) {
            } finally {
                l00.a(input);
            }
            return 0;
        }
        return resolveFile().length();
    }

    public String name () {
        return file.getName();
    }

    @Override
    public int hashCode() {
        int hash = 1;
        // Uses the same two values as equals, so equal files hash alike.
        hash = hash * 37 + type.hashCode();
        hash = hash * 67 + normalizedPath().hashCode();
        return hash;
    }

    public String nameWithoutExtension () {
        String name = file.getName();
        int dotIndex = name.lastIndexOf('.');
        // "a.tar.gz" gives "a.tar", and a name without a dot comes back whole.
        if (dotIndex == -1) return name;
        return name.substring(0, dotIndex);
    }

    public StorageFile parent () {
        File parent = file.getParentFile();
        // A bare name such as "a.txt" has no parent File, so Absolute gets "/" and other types get
        // the empty path, which child then handles specially.
        if (parent == null) {
            if (xv.a.Absolute == type)
                parent = new File("/");
            else
                parent = new File("");
        }
        return new StorageFile(parent, type);
    }

    public String normalizedPath() {
        return file.getPath().replace('\\', '/');
    }

    public BufferedInputStream buffered(int size) {
        return new BufferedInputStream(openStream(), size);
    }

    public InputStream openStream () {
        // These cases read from the class loader, with a leading "/" so the path starts at the
        // classpath root; a missing resource throws GdxRuntimeException instead of returning null.
        if (type == xv.a.Classpath
                || (type == xv.a.Internal && !resolveFile().exists())
                || (type == xv.a.Local && !resolveFile().exists())) {
            String path = file.getPath().replace('\\', '/');
            InputStream input = StorageFile.class.getResourceAsStream("/" + path);
            if (input == null)
                throw new GdxRuntimeException("File not found: " + file + " (" + type + ")");
            return input;
        }
        try {
            return new FileInputStream(resolveFile());
        } catch (Exception ex) {
            // The directory check only chooses the message; both cases wrap the original
            // exception.
            if (resolveFile().isDirectory())
                throw new GdxRuntimeException("Cannot open a stream to a directory: " + file + " (" + type + ")", ex);
            throw new GdxRuntimeException("Error reading file: " + file + " (" + type + ")", ex);
        }
    }

    public byte[] readBytes() {
        InputStream input = openStream();
        try {
            return l00.d(input, getSizeOrDefault());
        } catch (IOException ex) {
            throw new GdxRuntimeException("Error reading file: " + this, ex);
        } finally {
            l00.a(input);
        }
    }

    public Reader reader (String charset) {
        InputStream stream = openStream();
        try {
            // On success the caller owns the stream through the returned Reader; on an unknown
            // charset it is passed to l00.a before the throw.
            return new InputStreamReader(stream, charset);
        } catch (UnsupportedEncodingException ex) {
            l00.a(stream);
            throw new GdxRuntimeException("Error reading file: " + this, ex);
        }
    }

    @Override
    public String toString() {
        // Same text as normalizedPath, without the type.
        return file.getPath().replace('\\', '/');
    }
}
