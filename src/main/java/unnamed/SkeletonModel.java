/*
 * Immutable value holding a name, three file handles and a Mode, with equality, hashing and a
 * string form that use all five fields. The constructor rejects null for each argument.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SkeletonModel {

    public final FileHandle atlasFile;
    public final FileHandle pngFile;
    public final FileHandle skeletonFile;
    public final Mode mode;
    public final String name;

    /**
     * Two constants; the one chosen is stored with the files and counts in equality.
     */
    public enum Mode{
        JSON,BINARY
    }

    public SkeletonModel(String name, FileHandle atlasFile, FileHandle pngFile, FileHandle skeletonFile, Mode mode) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(atlasFile, "atlasFile");
        Intrinsics.checkNotNullParameter(pngFile, "pngFile");
        Intrinsics.checkNotNullParameter(skeletonFile, "skeletonFile");
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.name = name;
        this.atlasFile = atlasFile;
        this.pngFile = pngFile;
        this.skeletonFile = skeletonFile;
        this.mode = mode;
    }

    public final FileHandle getAtlasFile() {
        return this.atlasFile;
    }

    public final Mode getMode() {
        return this.mode;
    }

    public final FileHandle getSkeletonFile() {
        return this.skeletonFile;
    }

    @Override
    public boolean equals(Object object) {
        // The same reference is equal at once; otherwise all five fields must match under
        // null-aware equality.
        if (this != object) {
            if (object instanceof SkeletonModel) {
                SkeletonModel other = (SkeletonModel)object;
                if (Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.atlasFile, other.atlasFile) && Intrinsics.areEqual(this.pngFile, other.pngFile) && Intrinsics.areEqual(this.skeletonFile, other.skeletonFile) && Intrinsics.areEqual(this.mode, other.mode)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String nameValue = this.name;
        // Folds the five hashes in field order as h = h * 31 + next, with null fields counting as
        // 0. If every field hashed to 1: 1*31+1 = 32, 32*31+1 = 993, 993*31+1 = 30784, 30784*31+1
        // = 954305.
        int hash = (nameValue != null ? nameValue.hashCode() : 0) * 31;
        FileHandle file = this.atlasFile;
        int next = (file != null ? file.hashCode() : 0) + hash;
        next *= 31;
        file = this.pngFile;
        hash = (file != null ? file.hashCode() : 0) + next;
        hash *= 31;
        file = this.skeletonFile;
        next = (file != null ? file.hashCode() : 0) + hash;
        next *= 31;
        Mode modeValue = this.mode;
        int result = (modeValue != null ? modeValue.hashCode() : 0) + next;
        return result;
    }

    @Override
    public String toString() {
        return "SkeletonModel(name=" + this.name + ", atlasFile=" + this.atlasFile + ", pngFile=" + this.pngFile + ", skeletonFile=" + this.skeletonFile + ", mode=" + this.mode + ")";
    }
}
