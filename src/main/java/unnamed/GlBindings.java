/*
 * Declares a thin layer over OpenGL ES style calls: object generation and deletion, buffer and
 * texture uploads, shader and program setup, uniform and attribute lookup, render state, and
 * drawing. Object ids are passed as ints and bulk data as java.nio buffers or float arrays.
 * Rendering code can call through this interface rather than a fixed GL class.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public interface GlBindings {
    void genObjects(int type, int count, IntBuffer ids);

    void deleteObjects(int type, int count, IntBuffer ids);

    int getErrorCode();

    String getStringValue(int name);

    void setParameter(int target, int name, int value);

    void setBufferData(int target, int size, int usage, Buffer data);

    String getStringByName(int name);

    void setFlag(int name, int value);

    /**
     * The parameters follow glTexImage2D's order: target, level, internal format, size, border,
     * format, type and pixel data.
     */
    void setTexImage(int target, int level, int internalFormat, int width,
                     int height, int border, int format, int type, Buffer pixels);

    void enableState(int cap);

    int queryInt();

    void bindResource(int target, int id);

    /**
     * Takes attribute data from a client-side Buffer, while setVertexAttrib takes a byte offset
     * into the currently bound buffer.
     */
    void setVertexPointer(int index, int size, int type, boolean normalized, int stride, Buffer data);

    void useProgram(int program);

    void setViewport(int x, int y, int width, int height);

    void setFloatParam(int target, int name, float value);

    int queryIntState();

    /**
     * The argument order (offset, data, size) differs from setBufferSubData's (offset, size,
     * data), so callers must match the method they use.
     */
    void setSubData(int target, int offset, Buffer data, int size);

    int getUniformLocation(int program, String name);

    void setEnabledFlag(boolean enabled);

    String getShaderInfoLog(int shader);

    int getAttribLocation(int program, String name);

    void deleteOne(int id);

    /**
     * offset indexes into values, and count gives how many matrices are read from that point.
     */
    void setMatrix(int location, int count, boolean transpose, float[] values, int offset);

    void activateTexture(int unit);

    int createShader(int type);

    void setShaderSource(int shader, String source);

    String getActiveUniform(int program, int index, IntBuffer size, IntBuffer type);

    int createProgram();

    void setVertexAttrib(int index, int size, int type, boolean normalized, int stride, int offset);

    /**
     * No program id is passed, so the implementation chooses the program the shader is attached
     * to.
     */
    void attachShader(int shader);

    void getIntegers(int name, IntBuffer values);

    String getActiveAttrib(int program, int index, IntBuffer size, IntBuffer type);

    void setPixelStore(int name, int value);

    void compileShader(int shader);

    void setTexParam(int name, int value);

    void setBlendFactor(int source, int destination);

    void setDepthFunc(int mode, int value);

    void clearBuffers(int mask);

    void enableDepth(int value);

    void setTexSubImage(int target, int level, int xOffset, int yOffset,
                        int width, int height, int format, Buffer pixels);

    void setFloatBuffer(int location, FloatBuffer values);

    void setBufferSubData(int target, int offset, int size, Buffer data);

    void bindFramebuffer(int id);

    void setScissor(int x, int y, int width, int height);

    void disableState(int cap);

    void drawArrays(int mode, int first, int count);

    void setClearColor(float red, float green, float blue, float alpha);
}
