/*
 * Immutable pair of a path string and a Uri, both required non-null at construction. Equality and
 * hash use both fields, so it works as a value key.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;

public final class FilePathModel {
    public final String path;
    public final Uri uri;

    public final String getPath() {
        return this.path;
    }

    public FilePathModel(String path, Uri uri) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.path = path;
        this.uri = uri;
    }

    public final Uri getUri() {
        return this.uri;
    }

    public boolean equals(Object other) {
        if (this != other) {
            // Intrinsics.areEqual is a null-tolerant equals, so both fields must match by value.
            if (!(other instanceof FilePathModel) || !Intrinsics.areEqual(this.path, ((FilePathModel) other).path) || !Intrinsics.areEqual(this.uri, ((FilePathModel) other).uri)) {
                return false;
            }
            return true;
        }
        return true;
    }

    public int hashCode() {
        String str = this.path;
        int i = 0;
        // Hash is 31 * path hash + uri hash. For example, hashes 2 and 5 give 67; a null field
        // counts as 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        Uri uri = this.uri;
        if (uri != null) {
            i = uri.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "FilePathModel(path=" + this.path + ", uri=" + this.uri + ")";
    }
}
