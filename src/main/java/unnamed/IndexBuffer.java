/*
 * Declares a buffer of short indices that is filled from an array range, bound around use and
 * released.
 */
package unnamed;

import java.nio.ShortBuffer;

public interface IndexBuffer extends Releasable {
    void invalidate();

    ShortBuffer getIndices();

    void setIndices(short[] indices, int offset, int count);

    int getCapacity();

    void bind();

    int getSize();

    void unbind();
}
