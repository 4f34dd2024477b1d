/*
 * Extends mt with OpenGL-style calls for texture units, the viewport, integer state queries,
 * drawing a texture rectangle and uploading 2D texture pixels.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.IntBuffer;

public interface GlApi extends mt {

  void activeTexture(int textureUnit);

  void viewport(int x, int y, int width, int height);

  void getIntegerv(int name, IntBuffer result);

  void drawTexture(int texture, int x, int y, int width, int height);

  void texImage2D(int target, int level, int width, int height, int internalFormat, int border2, int format, int type, int border, Buffer pixels);


}
