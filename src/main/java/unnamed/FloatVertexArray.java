/*
 * Keeps vertex floats in a byte buffer sized to vertexSize times maxVertexCount, mirrored into one
 * GL array buffer created in the constructor. setVertices copies new data and uploads it at once
 * if the array is bound, or leaves it dirty so the next bind uploads it. bind and unbind enable
 * and disable each attribute, by alias lookup or by caller-given locations. invalidate makes a new
 * GL buffer and forces a re-upload on the next bind.
 */
package unnamed;

import com.badlogic.gdx.utils.BufferUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

public class FloatVertexArray implements VertexDataSource {
  private static final int GL_ARRAY_BUFFER = 34962;

  private static final int GL_STATIC_DRAW = 35044;

  private static final int GL_DYNAMIC_DRAW = 35048;

  public final VertexAttributeList attributes;

  public final FloatBuffer floatBuffer;

  public final ByteBuffer byteBuffer;

  public final boolean ownsBuffer;

  public int bufferHandle;

  public final boolean isStatic;

  public boolean dirty = false;

  public final int usage;

  public boolean bound = false;

  public FloatVertexArray(boolean isStatic, int maxVertexCount, final VertexAttributeList vertexAttributes) {
    this.isStatic = isStatic;
    attributes = vertexAttributes;
    byteBuffer = BufferUtils.c(attributes.vertexSize * maxVertexCount);
    ownsBuffer = true;
    usage = this.isStatic ? GL_STATIC_DRAW : GL_DYNAMIC_DRAW;
    floatBuffer = byteBuffer.asFloatBuffer();

    // The flips that follow set both limits to zero on the fresh buffers, so nothing is uploaded
    // until setVertices sets a limit.
    bufferHandle = createBuffer();

    ((Buffer) floatBuffer).flip();
    ((Buffer) byteBuffer).flip();
  }

  @Override
  public void unbind(GlShaderProgram shader, int[] locations) {
    GlBindings gl = ServiceRegistry.txSecondary;
    int numAttributes = attributes.size();
    if (locations == null) {
      for (int i = 0; i < numAttributes; i++) {
        shader.disableVertexAttribute(attributes.get(i).alias);
      }
    } else {
      for (int i = 0; i < numAttributes; i++) {
        final int location = locations[i];
        if (location >= 0) {
          shader.disableVertexAttributeAt(location);
        }
      }
    }
    gl.bindBuffer(GL_ARRAY_BUFFER, 0);
    bound = false;
  }

  @Override
  public void bind(GlShaderProgram shader, int[] locations) {
    GlBindings gl = ServiceRegistry.txSecondary;
    gl.bindBuffer(GL_ARRAY_BUFFER, bufferHandle);
    if (dirty) {
      ((Buffer) byteBuffer).limit(floatBuffer.limit() * 4);
      gl.bufferData(GL_ARRAY_BUFFER, byteBuffer.limit(), byteBuffer, usage);
      dirty = false;
    }
    final int numAttributes = attributes.size();
    // With null locations, each attribute's location is looked up by alias on every bind.
    // Otherwise locations[i] is used for attribute i, so the array needs at least size() entries,
    // and negative entries are skipped.
    if (locations == null) {
      for (int i = 0; i < numAttributes; i++) {
        final VertexAttributeEntry attribute = attributes.get(i);
        final int location = shader.getAttributeLocation(attribute.alias);
        if (location >= 0) {
          shader.enableVertexAttributeAt(location);
          shader.setVertexAttribute(location, attribute.numComponents, attribute.type, attribute.normalized, attributes.vertexSize, attribute.offset);
        }
      }
    } else {
      for (int i = 0; i < numAttributes; i++) {
        final VertexAttributeEntry attribute = attributes.get(i);
        final int location = locations[i];
        if (location >= 0) {
          shader.enableVertexAttributeAt(location);
          shader.setVertexAttribute(location, attribute.numComponents, attribute.type, attribute.normalized, attributes.vertexSize, attribute.offset);
        }
      }
    }
    bound = true;
  }

  @Override
  public void setVertices(float[] vertices, int offset, int count) {
    dirty = true;
    // count floats are taken from vertices starting at offset. The float limit of count sizes the
    // next dirty upload in bind.
    if (ownsBuffer) {
      BufferUtils.copy(vertices, byteBuffer, count, offset);
      ((Buffer) floatBuffer).position(0);
      ((Buffer) floatBuffer).limit(count);
    } else {
      ((Buffer) floatBuffer).clear();
      floatBuffer.put(vertices, offset, count);
      ((Buffer) floatBuffer).flip();
      ((Buffer) byteBuffer).position(0);
      ((Buffer) byteBuffer).limit(floatBuffer.limit() << 2);
    }

    // Uploads only while bound. Otherwise dirty stays true, and bind uploads the data later.
    updateBuffer();
  }

  public final void updateBuffer() {
    GlBindings gl = ServiceRegistry.txSecondary;
    if (!bound) {
      return;
    }
    // Writes from offset zero into the buffer that bind attached to GL_ARRAY_BUFFER.
    gl.bufferSubData(GL_ARRAY_BUFFER, 0, byteBuffer.limit(), byteBuffer);
    dirty = false;
  }

  @Override
  public void invalidate() {
    bufferHandle = createBuffer();
    dirty = true;
  }

  /**
   * Reserves the full capacity in bytes with no data, then unbinds so no buffer stays attached.
   */
  public final int createBuffer() {
    GlBindings gl = ServiceRegistry.txSecondary;
    final int bufferHandle = gl.genBuffer();
    gl.bindBuffer(GL_ARRAY_BUFFER, bufferHandle);
    gl.bufferData(GL_ARRAY_BUFFER, byteBuffer.capacity(), null, usage);
    gl.bindBuffer(GL_ARRAY_BUFFER, 0);
    return bufferHandle;
  }
}
