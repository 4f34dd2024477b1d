/*
 * Immutable value holding a pack's storage method, path and assets path, with equality, hashing
 * and text form that all use the three fields.
 */
package unnamed;

public final class AssetPackLocation extends AssetPackInfo {
  public final int packStorageMethod;
  public final String path;
  public final String assetsPath;

  public AssetPackLocation(int packStorageMethod, String path, String assetsPath) {
    this.packStorageMethod = packStorageMethod;
    this.path = path;
    this.assetsPath = assetsPath;
  }

  @Override
  public final int getPackStorageMethod() {
    return packStorageMethod;
  }

  @Override
  public final String getPath() {
    return path;
  }

  @Override
  public final String getAssetsPath() {
    return assetsPath;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AssetPackInfo is compared through its getters, not only another AssetPackLocation, so
    // equal values from different subclasses match; a null path or assets path equals only null.
    if (o instanceof AssetPackInfo) {
      AssetPackInfo that = (AssetPackInfo) o;
      if (packStorageMethod == that.getPackStorageMethod()
          && (path == null ? that.getPath() == null : path.equals(that.getPath()))) {
        if (assetsPath == null ? that.getAssetsPath() == null : assetsPath.equals(that.getAssetsPath())) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = packStorageMethod;
    // Each field is folded in with the multiplier 1000003, so swapping the path and assetsPath
    // values usually changes the hash.
    h = (h ^ 1000003) * 1000003;
    h ^= (path == null) ? 0 : path.hashCode();
    h = h * 1000003;
    h ^= (assetsPath == null) ? 0 : assetsPath.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    final int storageMethod = packStorageMethod;
    final String tempPath = path;
    final String tempAssetsPath = assetsPath;
    // The extra 68 covers the 57 literal characters plus 11 for the longest int text,
    // "-2147483648"; String.valueOf turns a null path into "null", counted as four.
    StringBuilder builder = new StringBuilder(68 + String.valueOf(tempPath).length() + String.valueOf(tempAssetsPath).length());
    builder.append("AssetPackLocation{packStorageMethod=").append(storageMethod).append(", path=").append(tempPath).append(", assetsPath=").append(tempAssetsPath).append("}");
    return builder.toString();
  }
}
