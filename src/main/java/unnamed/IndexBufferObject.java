/*
 * Holds up to maxIndices 16-bit indices in a byte buffer viewed as shorts, and mirrors them into
 * an OpenGL element array buffer. Writes land in the CPU-side buffer first. They are uploaded at
 * once when the object is bound, or else on the next bind through the dirty flag. GL storage is
 * reserved once at full capacity, so each upload overwrites only its start.
 */
package unnamed;

import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

/**
 * <p>
 * An implementation of the {@link IndexDataSource} interface. You can only feed it
 * indices directly.
 * </p>
 *
 **/
public class IndexBufferObject implements IndexDataSource {

    public final ShortBuffer shortBuffer;
    public final ByteBuffer byteBuffer;
    public int bufferHandle;
    public final boolean isDirect;
    public boolean dirty = true;
    public boolean isBound = false;
    public final int usage;

    /**
     * Creates a new IndexBufferObject.
     *
     * @param staticIndices whether the indices are static
     */
    public IndexBufferObject(boolean staticIndices, int maxIndices) {
        ByteBuffer buf = BufferUtils.c(maxIndices * 2);
        isDirect = true;
        // GL_STATIC_DRAW : GL_DYNAMIC_DRAW
        usage = staticIndices ? 35044 : 35048;

        byteBuffer = buf;
        // The short view shares the byte buffer's memory. Flipping both while empty sets their
        // limits to 0, so getNumIndices is 0 until indices are set.
        shortBuffer = buf.asShortBuffer();
        ((Buffer) shortBuffer).flip();
        ((Buffer) byteBuffer).flip();
        bufferHandle = createBufferHandle();
    }

    @Override
    public int getNumIndices() {
        return shortBuffer.limit();
    }

    @Override
    public int getNumMaxIndices() {
        return shortBuffer.capacity();
    }

    @Override
    public void setIndices(short[] indices, int offset, int count) {
        dirty = true;
        ((Buffer) shortBuffer).clear();
        // Throws BufferOverflowException when count exceeds capacity. The short view's limit does
        // not move the byte buffer's, so the byte limit is set to count * 2 separately: 6 indices
        // give 12 bytes.
        shortBuffer.put(indices, offset, count);
        ((Buffer) shortBuffer).flip();
        ((Buffer) byteBuffer).position(0);
        ((Buffer) byteBuffer).limit(count << 1);

        // Uploads right away only if bound; otherwise dirty stays set and bind uploads later.
        if (isBound) {
            // 34963 is GL_ELEMENT_ARRAY_BUFFER
            GlContext.gl.glBufferSubData(34963, 0, byteBuffer.limit(), byteBuffer);
            dirty = false;
        }
    }

    @Override
    public ShortBuffer getBuffer() {
        // Callers may write through the returned buffer, so the data is treated as changed.
        dirty = true;
        return shortBuffer;
    }

    @Override
    public void bind() {
        if (bufferHandle == 0)
            throw new GdxRuntimeException("IndexBufferObject cannot be used after it has been disposed.");

        GlContext.gl.glBindBuffer(34963, bufferHandle);
        // The byte limit is recomputed from the short limit, since writes made through getBuffer
        // move only the short view.
        if (dirty) {
            ((Buffer) byteBuffer).limit(shortBuffer.limit() * 2);
            GlContext.gl.glBufferSubData(34963, 0, byteBuffer.limit(), byteBuffer);
            dirty = false;
        }
        isBound = true;
    }

    @Override
    public void unbind() {
        GlContext.gl.glBindBuffer(34963, 0);
        isBound = false;
    }

    @Override
    public void invalidate() {
        bufferHandle = createBufferHandle();
        dirty = true;
    }

    public final int createBufferHandle() {
        int result = GlContext.gl.glGenBuffer();
        GlContext.gl.glBindBuffer(34963, result);
        // A null data pointer reserves capacity bytes without filling them; later glBufferSubData
        // calls fill the reserved space.
        GlContext.gl.glBufferData(34963, byteBuffer.capacity(), null,
                usage);
        GlContext.gl.glBindBuffer(34963, 0);
        return result;
    }

}
