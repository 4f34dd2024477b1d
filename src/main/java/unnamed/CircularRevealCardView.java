/*
 * A CardView that implements the circular reveal widget contract and holds a public reveal helper.
 * Drawing and opacity go through CardView's own behavior while no helper is set, and the reveal
 * cache, scrim colour, overlay drawable and reveal info members throw instead of returning a
 * value.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;

public class CircularRevealCardView extends CardView implements CircularRevealWidget {
  /**
   * Null by default, and while it stays null, draw and isOpaque act exactly as in CardView.
   */
  public CircularRevealHelper circularRevealHelper;

  /**
   * Hands CardView a null context and null attributes.
   */
  protected CircularRevealCardView() { super(null, null); }
  @Override
  public void buildCircularRevealCache() { throw null; }

  @Override
  public void destroyCircularRevealCache() {
    throw null;
  }

  @Override
  public void draw(Canvas canvas) {
    if (circularRevealHelper != null) {
      throw null;
    }
    super.draw(canvas);
  }

  public Drawable getCircularRevealOverlayDrawable() {
    throw null;
  }

  @Override
  public int getCircularRevealScrimColor() {
    throw null;
  }

  @Override
  public CircularRevealWidget.RevealInfo getRevealInfo() {
    throw null;
  }

  @Override
  public boolean isOpaque() {
    if (circularRevealHelper != null) {
      throw null;
    }
    return super.isOpaque();
  }

  @Override
  public void setCircularRevealOverlayDrawable(Drawable drawable) {
    throw null;
  }

  @Override
  public void setCircularRevealScrimColor(int color) {
    throw null;
  }

  @Override
  public void setRevealInfo(CircularRevealWidget.RevealInfo revealInfo) {
    throw null;
  }
}
