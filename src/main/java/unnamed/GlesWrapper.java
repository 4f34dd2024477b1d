/*
 * Implements tx by forwarding every call to the matching static GLES20 method, so callers issue
 * OpenGL ES 2.0 commands through an instance. The only state is four scratch arrays that the
 * generate, delete and active-variable queries reuse instead of allocating on each call. Because
 * these are shared fields, a returned id must be read before the next such call overwrites it, and
 * two threads calling at once would overwrite each other's values. As with GLES20 itself, each
 * call needs a current GL context on the calling thread.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public class GlesWrapper implements tx {

    /**
     * Single slot that receives generated buffer, framebuffer and texture names, holds the texture
     * id passed to Y for deletion, and receives the name length written by c and i.
     */
    public int[] idHolder = new int[1];
    /**
     * Receive the size and type read back by c and i before they are copied to the caller's
     * buffers.
     */
    public int[] sizeHolder = new int[1];
    public int[] typeHolder = new int[1];
    /**
     * Name bytes for c and i; its length of 512 is passed as the buffer size, so longer names are
     * cut to fit.
     */
    public byte[] infoBuffer = new byte[512];

    @Override
    public void A(int program, int pname, IntBuffer params) {
        // A and B read program and shader parameters, such as link or compile status, into params.
        GLES20.glGetProgramiv(program, pname, params);
    }

    @Override
    public void B(int shader, int pname, IntBuffer params) {
        GLES20.glGetShaderiv(shader, pname, params);
    }

    @Override
    public int C() {
        // GL writes one name into slot 0; the int returned is a copy, so later calls that
        // overwrite the slot do not change it.
        GLES20.glGenBuffers(1, idHolder, 0);
        return idHolder[0];
    }

    @Override
    public String D(int name) {
        return GLES20.glGetString(name);
    }

    @Override
    public void E(int mode, int first, int count) {
        GLES20.glDrawArrays(mode, first, count);
    }

    @Override
    public void F(int target, int offset, int size, Buffer data) {
        // Overwrites size bytes at offset inside the store that T allocated; it cannot grow that
        // store.
        GLES20.glBufferSubData(target, offset, size, data);
    }

    @Override
    public String G(int program) {
        return GLES20.glGetProgramInfoLog(program);
    }

    @Override
    public void H(int program, int shader) {
        GLES20.glAttachShader(program, shader);
    }

    @Override
    public void I(int target, int level, int internalFormat, int width, int height, int border, int format, int type, Buffer data) {
        // Uploads raw pixels; q instead takes data already compressed in internalformat, imageSize
        // bytes long.
        GLES20.glTexImage2D(target, level, internalFormat, width, height, border, format, type, data);
    }

    @Override
    public void J(int cap) {
        GLES20.glDisable(cap);
    }

    @Override
    public int K() {
        return GLES20.glCreateProgram();
    }

    @Override
    public void L(int target, int texture) {
        GLES20.glBindTexture(target, texture);
    }

    @Override
    public void N(int indx, int size, int type, boolean normalized, int stride, Buffer ptr) {
        // Reads vertices from a client-side Buffer; e instead takes a byte offset into the bound
        // array buffer.
        GLES20.glVertexAttribPointer(indx, size, type, normalized, stride, ptr);
    }

    @Override
    public void O(int shader) {
        GLES20.glCompileShader(shader);
    }

    @Override
    public void P(int srcRGB, int dstRGB, int srcAlpha, int dstAlpha) {
        GLES20.glBlendFuncSeparate(srcRGB, dstRGB, srcAlpha, dstAlpha);
    }

    @Override
    public void Q(int target, int pname, float param) {
        GLES20.glTexParameterf(target, pname, param);
    }

    @Override
    public int R() {
        GLES20.glGenFramebuffers(1, idHolder, 0);
        return idHolder[0];
    }

    @Override
    public void T(int target, int size, Buffer data, int usage) {
        GLES20.glBufferData(target, size, data, usage);
    }

    @Override
    public int U(int program, String name) {
        return GLES20.glGetUniformLocation(program, name);
    }

    @Override
    public void V(boolean flag) {
        GLES20.glDepthMask(flag);
    }

    @Override
    public String W(int shader) {
        return GLES20.glGetShaderInfoLog(shader);
    }

    @Override
    public int X(int program, String name) {
        return GLES20.glGetAttribLocation(program, name);
    }

    @Override
    public void Y(int texture) {
        idHolder[0] = texture;
        // glDeleteTextures takes an array, so the id goes into slot 0 first, replacing any id
        // still held there.
        GLES20.glDeleteTextures(1, idHolder, 0);
    }

    @Override
    public void Z(int location, int count, boolean transpose, float[] value, int offset) {
        // Uploads count 4x4 matrices, 16 floats each, starting at value[offset].
        GLES20.glUniformMatrix4fv(location, count, transpose, value, offset);
    }

    @Override
    public void a(int cap) {
        GLES20.glEnable(cap);
    }

    @Override
    public int a0(int type) {
        return GLES20.glCreateShader(type);
    }

    @Override
    public void b(int shader, String source) {
        GLES20.glShaderSource(shader, source);
    }

    @Override
    public String c(int program, int index, IntBuffer sizeBuffer, IntBuffer typeBuffer) {
        // GL writes the name length into idHolder[0] and the size and type into their holders; the
        // name is then built from that many bytes using the platform's default charset.
        GLES20.glGetActiveUniform(program, index, infoBuffer.length, idHolder, 0,
                sizeHolder, 0, typeHolder, 0, infoBuffer, 0);

        // Copy the size and the type to the output buffers.
        sizeBuffer.put(sizeHolder[0]);
        // Relative puts advance each output buffer by one, so a caller must use get(0) or flip
        // before reading back.
        typeBuffer.put(typeHolder[0]);
        return new String(infoBuffer, 0, idHolder[0]);
    }

    @Override
    public int d() {
        GLES20.glGenTextures(1, idHolder, 0);
        return idHolder[0];
    }

    @Override
    public void e(int index, int size, int type, boolean normalized, int stride, int offset) {
        GLES20.glVertexAttribPointer(index, size, type, normalized, stride, offset);
    }

    @Override
    public void f(int program) {
        GLES20.glUseProgram(program);
    }

    @Override
    public void h(int pname, IntBuffer params) {
        GLES20.glGetIntegerv(pname, params);
    }

    @Override
    public String i(int program, int index, IntBuffer sizeBuffer, IntBuffer typeBuffer) {
        // Same steps as c, for an active attribute instead of a uniform.
        GLES20.glGetActiveAttrib(program, index, infoBuffer.length, idHolder, 0,
                sizeHolder, 0, typeHolder, 0, infoBuffer, 0);

        // Copy the size and the type to the output buffers.
        sizeBuffer.put(sizeHolder[0]);
        typeBuffer.put(typeHolder[0]);
        return new String(infoBuffer, 0, idHolder[0]);
    }

    @Override
    public void j(int target, int framebuffer) {
        GLES20.glBindFramebuffer(target, framebuffer);
    }

    @Override
    public void k(int mask) {
        GLES20.glClear(mask);
    }

    @Override
    public void l(int location, int value) {
        GLES20.glUniform1i(location, value);
    }

    @Override
    public void m(int target, int buffer) {
        GLES20.glBindBuffer(target, buffer);
    }

    @Override
    public void n(int pname, int param) {
        GLES20.glPixelStorei(pname, param);
    }

    @Override
    public void o(int target) {
        GLES20.glGenerateMipmap(target);
    }

    @Override
    public void p(int program) {
        GLES20.glLinkProgram(program);
    }

    @Override
    public void q(int target, int level, int internalformat, int width, int height, int border, int imageSize, Buffer data) {
        GLES20.glCompressedTexImage2D(target, level, internalformat, width, height, border, imageSize, data);
    }

    @Override
    public void r(int pname, FloatBuffer params) {
        GLES20.glGetFloatv(pname, params);
    }

    @Override
    public void s(int mode, int count, int type, Buffer indices) {
        GLES20.glDrawElements(mode, count, type, indices);
    }

    @Override
    public void t(int index) {
        GLES20.glDisableVertexAttribArray(index);
    }

    @Override
    public void u(int mode, int count, int type, int offset) {
        // Takes indices from the bound element array buffer at a byte offset; s takes them from a
        // client-side Buffer.
        GLES20.glDrawElements(mode, count, type, offset);
    }

    @Override
    public void w(int index) {
        GLES20.glEnableVertexAttribArray(index);
    }

    @Override
    public void x(int target, int pname, int param) {
        GLES20.glTexParameteri(target, pname, param);
    }

    @Override
    public void y(float red, float green, float blue, float alpha) {
        GLES20.glClearColor(red, green, blue, alpha);
    }
}
