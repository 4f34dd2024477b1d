/*
 * Checks a value of type T against a file under the given options and returns the verdict.
 */
package unnamed;

import java.io.File;

public interface FileValidator<T> {
    boolean validate(T data, File file, Options options);
}
