/*
 * Both values come from system properties read once, when the interface initializes.
 */
package unnamed;

public interface FileSystemConstants {
    public static final String FILE_ENCODING = System.getProperty("file.encoding");
    public static final String FILE_SEPARATOR = System.getProperty("file.separator");
}
