/*
 * Wraps a list of point keyframes and picks which animator type to build from it.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframes implements fm<PointF, PointF> {
  public final List<Keyframe2<PointF>> keyframes;

  public PointKeyframes(List<Keyframe2<PointF>> keyframes) {
    this.keyframes  = keyframes;
  }

  @Override public rk<PointF, PointF> a() {
    // keyframes must be non-empty, or get(0) throws. The first keyframe's h() alone chooses bl
    // over PathPointAnimator.
    if (keyframes.get(0).h()) {
      return new bl(keyframes);
    }

    return new PathPointAnimator(keyframes);
  }

  @Override
  public List<Keyframe2<PointF>> b() {
    return keyframes;
  }

  @Override
  public boolean c() {
    // True only for exactly one keyframe whose h() is true.
    return keyframes.size() == 1 && keyframes.get(0).h();
  }
}
