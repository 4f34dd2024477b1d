/*
 * Converts a resource of type Z into a resource of type R, given options.
 */
package unnamed;

public interface ResourceTranscoder<Z, R> {
  Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
