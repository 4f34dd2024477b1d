/*
 * Keeps texture arrays per AppHost so that, after a context is rebuilt, reloadContext can give
 * each one a new GL handle and upload its ArrayTextureData again. load sets aside level-0 storage,
 * lets the data fill it, reapplies the filter and wrap settings and unbinds the texture.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.HashMap;
import java.util.Map;

public class ManagedTextureArray extends GlTextureBase {
    private static final int GL_TEXTURE_2D_ARRAY = 35866;

    public static final Map<AppHost, ObjectArray<ManagedTextureArray>> managedTextures =
            new HashMap<>();
    public ArrayTextureData data;

    public static void unregisterContext(final AppHost app) {
        managedTextures.remove(app);
    }

    public static void reloadContext(final AppHost app) {
        final ObjectArray<ManagedTextureArray> textureArray = managedTextures.get(app);
        if (textureArray == null) {
            return;
        }
        for (int i = 0; i < textureArray.size; i++) {
            textureArray.get(i).reload();
        }
    }

    public void reload() {
        // Only managed data can be reloaded. The old handle is replaced by a newly generated one.
        if (!isManaged()) throw new GdxRuntimeException("Tried to reload an unmanaged TextureArray");
        glHandle = Gdx.gl.glGenTexture();
        load(data);
    }

    public boolean isManaged() {
        return data.isManaged();
    }

    public final void load(ArrayTextureData data) {
        // Data that is replaced must keep the same managed status.
        if (this.data != null && data.isManaged() != this.data.isManaged())
            throw new GdxRuntimeException("New data must have the same managed status as the old data");
        this.data = data;

        bind();

        // Sets aside width by height by depth storage with no pixels. consumeData then fills it
        // while the texture is bound.
        ServiceRegistry.uxHandler.texImage3D(GL_TEXTURE_2D_ARRAY, 0,
                data.getFormat(), data.getWidth(), data.getHeight(),
                data.getDepth(), 0, data.getFormat(), data.getType(),
                null);

        {
            if(!data.isPrepared())
                data.prepare();

            data.consumeData();
        }

        setFilter(minFilter, magFilter);
        setWrap(uWrap, vWrap);

        ServiceRegistry.txPrimary.bindTexture(glTarget, 0);
    }

    protected ManagedTextureArray() {
        super(0, 0);
    }
}
