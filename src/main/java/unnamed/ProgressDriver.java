/*
 * Builds a SkeletonData from a FileHandle and accepts float progress updates.
 */
package unnamed;

public interface ProgressDriver {

  SkeletonData createRequest(FileHandle handle);

  void setProgress(float progress);
}
