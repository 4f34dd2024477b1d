/*
 * Keeps, in a static map keyed by app, lists of these objects; reloadAll walks one app's list and
 * calls rebind on each, unregister drops a key, and dumpManaged reports each list's t value.
 * rebind records the default framebuffer handle once for the whole process, then stores a newly
 * generated handle in bufferHandle and binds it with 36160. The map, the initialized flag and the
 * default handle are static, so all instances and apps share them.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Map;

public abstract class ManagedGlBuffer<T extends vx> implements rz {
    static public final Map<sv, nz<ManagedGlBuffer>> buffersByApp = new HashMap<>();
    static public boolean initialized = false;
    static public int defaultFramebufferHandle;

    public nz<T> buffers = new nz<>();

    public int bufferHandle;


    // Creates and binds a new framebuffer in the current context
    public void rebind() {
        tx bindings = yv.h;
        checkContext();

        // Only the first call records the default handle: for the iOS app type it is read from the
        // current binding, and otherwise it is 0. Later calls skip this, even for another app.
        if (!initialized) {
            initialized = true;

            if (yv.a.getType() == sv.a.iOS) {
                // 16 * Integer.SIZE / 8 is 64 direct bytes, room for 16 ints, of which only index
                // 0 is read.
                IntBuffer intBuffer = ByteBuffer.allocateDirect(16 * Integer.SIZE / 8).order(ByteOrder.nativeOrder()).asIntBuffer();
                // 36006 = GL_FRAMEBUFFER_BINDING
                bindings.h(36006, intBuffer);
                defaultFramebufferHandle = intBuffer.get(0);
            } else {
                defaultFramebufferHandle = 0;
            }
        }

        // 36160 = GL_FRAMEBUFFER
        bindings.j(36160, bufferHandle = bindings.R());
        throw null;
    }

    public final void checkContext() {
        if (!yv.b.b()) {
            throw null;
        }
    }

    static public void unregister(sv app) {
        buffersByApp.remove(app);
    }

    static public String dumpManaged() {
        return appendManagedInfo(new StringBuilder()).toString();
    }

    static public StringBuilder appendManagedInfo(StringBuilder sb) {
        sb.append("Managed buffers/app: { ");
        for (sv app : buffersByApp.keySet()) {
            sb.append(buffersByApp.get(app).t);
            sb.append(" ");
        }
        sb.append("}");
        return sb;
    }

    static public void reloadAll(sv app) {
        // Returns quietly when yv.h is null or the app has no list, so calling it early or for an
        // unknown app does nothing.
        if (yv.h == null) return;

        nz<ManagedGlBuffer> managedGlBuffers = buffersByApp.get(app);
        if (managedGlBuffers == null) return;

        for (int i = 0; i < managedGlBuffers.t; i++) {
            ManagedGlBuffer managedBuffer = managedGlBuffers.get(i);
            managedBuffer.rebind();
        }
    }
}
