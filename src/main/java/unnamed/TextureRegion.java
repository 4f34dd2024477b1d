package unnamed;

/** A rectangular region of a texture. */
public class TextureRegion {
    public Texture	texture;
    public float u, v;
    public float u2, v2;
    public int regionWidth, regionHeight;

    /** Constructs a region with no texture and no coordinates defined. */
    public TextureRegion () {
    }

    /** Sets the region from texture coordinates that range from 0 to 1. The {@link Texture} must exist. */
    public void setRegion (float u, float v, float u2, float v2) {
        int texWidth = texture.getWidth();
        int texHeight = texture.getHeight();
        regionWidth = Math.round(Math.abs(u2 - u) * texWidth);
        regionHeight = Math.round(Math.abs(v2 - v) * texHeight);

        // A 1x1 region is pulled in by a quarter texel on each side.
        if (regionWidth == 1 && regionHeight == 1) {
            float adjustU = 0.25f / texWidth;
            u += adjustU;
            u2 -= adjustU;
            float adjustV = 0.25f / texHeight;
            v += adjustV;
            v2 -= adjustV;
        }

        this.u = u;
        this.v = v;
        this.u2 = u2;
        this.v2 = v2;
    }

    /** Sets the texture region to a rectangle in pixels. The {@link Texture} must exist. */
    public void setRegionPixels (int x, int y, int width, int height) {
        float invTexWidth = 1f / texture.getWidth();
        float invTexHeight = 1f / texture.getHeight();
        setRegion(x * invTexWidth, y * invTexHeight, (x + width) * invTexWidth, (y + height) * invTexHeight);
        regionWidth = Math.abs(width);
        regionHeight = Math.abs(height);
    }

    /** Flips the region, adjusting the UV coordinates as necessary.
     * @param x Whether to flip the region horizontally.
     * @param y Whether to flip the region vertically. */
    public void flip (boolean x, boolean y) {
        if (x) {
            float temp = u;
            u = u2;
            u2 = temp;
        }
        if (y) {
            float temp = v;
            v = v2;
            v2 = temp;
        }
    }

    /** Constructs a region covering the whole texture. */
    public TextureRegion (Texture texture) {
        if (texture == null) throw new IllegalArgumentException("texture cannot be null.");
        this.texture = texture;
        setRegionPixels(0, 0, texture.getWidth(), texture.getHeight());
    }

    /** Constructs a region with the specified texture and coordinates in pixels.
     *
     * @param x The x-coordinate of the upper left corner on the texture in pixels.
     * @param y The y-coordinate of the upper left corner on the texture in pixels.
     * @param width The width of the region on the texture in pixels.
     * @param height The height of the region on the texture in pixels. */
    public TextureRegion (Texture texture, int x, int y, int width, int height) {
        this.texture = texture;
        setRegionPixels(x, y, width, height);
    }

    /** @return The height of the texture region in pixels. */
    public int getRegionHeight () {
        return regionHeight;
    }

    /** @return The width of the texture region in pixels. */
    public int getRegionWidth () {
        return regionWidth;
    }

    /** @return the texture of this texture region. */
    public Texture getTexture () {
        return texture;
    }

    public float getU () {
        return u;
    }

    public float getU2 () {
        return u2;
    }

    public float getV () {
        return v;
    }

    public float getV2 () {
        return v2;
    }
}
