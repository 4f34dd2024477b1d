/*
 * Wraps a java.io.File with a Files.FileType that decides where its bytes come from. Classpath
 * handles, and Internal or Local handles whose file is missing, are read as classpath resources at
 * "/" plus the forward-slash path. External handles resolve under Gdx.files' external storage
 * path, and the remaining types use the file as given. equals and hashCode compare type and
 * forward-slash path, so the same path written with backslashes or slashes is equal.
 */
package unnamed;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

public class FileHandle {
    public File file;
    public Files.FileType type;

    /**
     * Leaves file and type null; both must be assigned before any other method is used.
     */
    public FileHandle () {
    }

    public FileHandle (String fileName, Files.FileType type) {
        this.type = type;
        this.file = new File(fileName);
    }

    public FileHandle (File file, Files.FileType type) {
        this.file = file;
        this.type = type;
    }

    public FileHandle (File file) {
        this.file = file;
        this.type = Files.FileType.Absolute;
    }
    public String toString () {
        return file.getPath().replace('\\', '/');
    }


    public BufferedInputStream buffered (int bufferSize) {
        return new BufferedInputStream(openStream(), bufferSize);
    }

    /**
     * Used as the initial copy buffer for readBytes. A zero length, such as a resource whose
     * available() failed, falls back to 512.
     */
    public final int getBufferSize () {
        int bufferSize = (int)length();
        return bufferSize == 0 ? 512 : bufferSize;
    }

    public FileHandle child (String name) {
        // An empty parent path would make new File(parent, name) resolve against a system default
        // directory; using the name alone keeps the child relative.
        if (this.file.getPath().length() == 0) return new FileHandle(new File(name), type);
        return new FileHandle(new File(file, name), type);
    }

    public boolean isDirectory () {
        if (type == Files.FileType.Classpath) return false;
        return resolve().isDirectory();
    }

    public long length () {
        // Classpath and missing Internal files have no file on disk, so their length is what the
        // opened stream reports as available, or 0 if that throws.
        if (type == Files.FileType.Classpath || (type == Files.FileType.Internal && !file.exists())) {
            InputStream input = openStream();
            try {
                return input.available();
            } catch (Exception ignored) {
            } finally {
                StreamUtils.closeQuietly(input);
            }
            return 0;
        }
        return resolve().length();
    }

    public String getName () {
        return file.getName();
    }

    public boolean exists () {
        // Internal first checks disk and then falls through to the classpath lookup. Local handles
        // are checked only on disk here, although openStream also falls back to the classpath for
        // them.
        switch (type) {
            case Internal:
                if (resolve().exists()) return true;
            // Fall through.
            case Classpath:
                return FileHandle.class.getResource("/" + file.getPath().replace('\\', '/')) != null;
        }
        return resolve().exists();
    }

    public String extension () {
        String name = file.getName();
        int dotIndex = name.lastIndexOf('.');
        // The text after the last dot: "a.tar.gz" gives "gz", and nameWithoutExtension gives
        // "a.tar". A name with no dot gives "" here and the whole name below.
        if (dotIndex == -1) return "";
        return name.substring(dotIndex + 1);
    }
    public String nameWithoutExtension () {
        String name = file.getName();
        int dotIndex = name.lastIndexOf('.');
        if (dotIndex == -1) return name;
        return name.substring(0, dotIndex);
    }
    public FileHandle parent () {
        File parent = file.getParentFile();
        // A top-level Absolute handle gets the root directory as parent; other types get the empty
        // path, which child then treats as relative.
        if (parent == null) {
            if (type == Files.FileType.Absolute)
                parent = new File("/");
            else
                parent = new File("");
        }
        return new FileHandle(parent, type);
    }



    /**
     * Returns the path with forward slashes as separators, regardless of the underlying file system.
     * @return the path
     */
    public String getPath () {
        return file.getPath().replace('\\', '/');
    }

    public InputStream openStream () {
        if (type == Files.FileType.Classpath || (type == Files.FileType.Internal && !file.exists()) || (type == Files.FileType.Local && !file.exists())) {
            String path = file.getPath().replace('\\', '/');
            InputStream input = FileHandle.class.getResourceAsStream("/" + path);
            if (input == null) throw new GdxRuntimeException("File not found: " + file + " (" + type + ")");
            return input;
        }
        try {
            return new FileInputStream(resolve());
        } catch (Exception ex) {
            // When FileInputStream fails, a directory is reported separately from other read
            // errors.
            if (resolve().isDirectory())
                throw new GdxRuntimeException("Cannot open a stream to a directory: " + file + " (" + type + ")", ex);
            throw new GdxRuntimeException("Error reading file: " + file + " (" + type + ")", ex);
        }
    }
    public byte[] readBytes () {
        InputStream input = openStream();
        try {
            return StreamUtils.copyStreamToByteArray(input, getBufferSize());
        } catch (IOException ex) {
            throw new GdxRuntimeException("Error reading file: " + this, ex);
        } finally {
            StreamUtils.closeQuietly(input);
        }
    }

    /**
     * The stream is closed only if the charset is unsupported; on success the returned Reader owns
     * it and the caller must close it.
     */
    public Reader reader (String charset) {
        InputStream stream = openStream();
        try {
            return new InputStreamReader(stream, charset);
        } catch (UnsupportedEncodingException ex) {
            StreamUtils.closeQuietly(stream);
            throw new GdxRuntimeException("Error reading file: " + this, ex);
        }
    }
    /** Returns the java.io.File of this handle; for {@link Files.FileType#External} handles the path is placed under Gdx.files.getExternalStoragePath(). */

    public File resolve () {
        if (type == Files.FileType.External) return new File(Gdx.files.getExternalStoragePath(), file.getPath());
        return file;
    }




    /**
     * Built from the same type and forward-slash path that equals compares, so equal handles hash
     * alike.
     */
    @Override
    public int hashCode () {
        int hash = 1;
        hash = hash * 37 + this.type.hashCode();
        hash = hash * 67 + getPath().hashCode();
        return hash;
    }

    @Override
    public boolean equals (Object obj) {
        if(obj instanceof FileHandle){
            FileHandle other = (FileHandle)obj;
            return (this.type == other.type && getPath().equals(other.getPath()));
        }else{
            return false;
        }
    }
}
