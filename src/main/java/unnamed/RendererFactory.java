/*
 * Supplies the host with a new DefaultRenderer for each call, built from the given surface,
 * config, state and context.
 */
package unnamed;

import android.content.Context;

public final class RendererFactory implements RendererHost.RendererProvider {
  @Override
  public Renderer createRenderer(RenderSurface fallSnowfall, RenderConfig snow, RenderState sun, Context context) {
    return new DefaultRenderer(fallSnowfall, snow, sun, context);
  }
}
