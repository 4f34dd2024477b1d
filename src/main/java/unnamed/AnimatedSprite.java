/*
 * Animates one bitmap over a fixed duration. init places it around a center and sets a target,
 * reset sets the base width, and start records the start time and listeners. Each update(now) then
 * moves the sprite, interpolates size, color, alpha and rotation, and notifies the listeners,
 * while draw paints the current state. Motion either spirals toward the target when orbiting, or
 * integrates velocity under radial, tangential and constant acceleration. update returns false
 * once the animation has ended, and it relies on reset and start having run first.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import java.util.List;

public class AnimatedSprite {
    public Bitmap bitmap;
    public float x;
    public float y;
    public float rotation;
    public float startScale;
    public float endScale;
    public float scale;
    public int startAlpha;
    public int endAlpha;
    public int alpha;
    public float startSize;
    public float endSize;
    public float width;
    public float startRotation;
    public float endRotation;
    public float angularVelocity;
    public int startRed;
    public int endRed;
    public int red;
    public int startGreen;
    public int endGreen;
    public int green;
    public int startBlue;
    public int endBlue;
    public int blue;
    public long duration;
    public long startTime;
    /**
     * Seconds since startTime as of the previous update; update subtracts it to get the frame
     * step, and init resets it to 0.
     */
    public float elapsedSeconds;
    public float targetX;
    public float targetY;
    public int pivotX;
    public int pivotY;
    public PorterDuffColorFilter colorFilter;
    public Matrix matrix;
    public Paint paint;
    public List<AnimationListener> listeners;
    public float accelX;
    public float accelY;
    public float tangentDamping;
    public float radialDamping;
    public float velocityX;
    public float velocityY;
    public boolean orbiting;
    public float minRadius;
    public float maxRadius;
    public float startRadius;
    public float startAngle;
    public float angularSpeed;
    public float radius;
    public float currentAngle;

    public AnimatedSprite() {
        this.startScale = 1.0F;
        this.endScale = 1.0F;
        this.scale = 1.0F;
        this.alpha = 255;
        this.startSize = 0.0F;
        this.endSize = 0.0F;
        this.startRotation = 0.0F;
        this.endRotation = 0.0F;
        this.angularVelocity = 0.0F;
        this.velocityX = 0.0F;
        this.velocityY = 0.0F;
        this.orbiting = false;
        this.colorFilter = new PorterDuffColorFilter(Color.rgb(0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        this.matrix = new Matrix();
        this.paint = new Paint();
    }

    public AnimatedSprite(Bitmap bitmap) {
        this();
        this.bitmap = bitmap;
    }

    public AnimatedSprite start(long startTime, List<AnimationListener> listeners) {
        this.startTime = startTime;
        this.listeners = listeners;
        return this;
    }

    public void init(long duration, float centerX, float centerY, float targetX, float targetY) {
        // Example: a 40x20 bitmap centered at (100, 50) gets pivot (20, 10) and a top-left x, y of
        // (80, 40); bitmap must already be set, as the single-argument constructor does.
        this.pivotX = this.bitmap.getWidth() / 2;
        this.pivotY = this.bitmap.getHeight() / 2;
        this.targetX = targetX;
        this.targetY = targetY;
        this.x = centerX - (float)this.pivotX;
        this.y = centerY - (float)this.pivotY;
        this.duration = duration;
        this.elapsedSeconds = 0.0F;
    }

    public void draw(Canvas canvas) {
        // Rotation and scale are applied about the pivot before the translation, so the sprite
        // turns and grows around its own center and then moves to x, y.
        this.matrix.reset();
        this.matrix.postRotate(this.rotation, (float)this.pivotX, (float)this.pivotY);
        this.matrix.postScale(this.scale, this.scale, (float)this.pivotX, (float)this.pivotY);
        this.matrix.postTranslate(this.x, this.y);
        this.paint.setAlpha(this.alpha);
        this.paint.setColorFilter(this.colorFilter);
        canvas.drawBitmap(this.bitmap, this.matrix, this.paint);
    }

    public void reset() {
        this.scale = 1.0F;
        this.alpha = 255;
        // width is the divisor for startScale and endScale in update; while it is still 0 those
        // scales come out infinite or NaN.
        this.width = (float)this.bitmap.getWidth();
    }

    public boolean update(long now) {
        // seconds is the total time since start, delta the step since the last update, and
        // progress the elapsed fraction; 500 ms into a 2000 ms run gives 0.5 and 0.25.
        float seconds = (float)(now - this.startTime) / 1000.0F;
        float delta = seconds - this.elapsedSeconds;
        float progress = (float)(now - this.startTime) / (float)this.duration;
        // The test is strictly greater, so an update exactly at duration still runs with progress
        // 1, and only later calls return false.
        if (now - this.startTime > this.duration) {
            return false;
        } else {
            if (this.orbiting) {
                // Spiral in toward the target, ending once the radius drops below the minimum
                this.radius = this.startRadius * (1.0F - progress);
                if (this.radius < this.minRadius) {
                    return false;
                }

                // Angles are in degrees; at angle 0, x equals targetX and y is targetY minus
                // radius, and the radius shrinks linearly, to 0.75 of startRadius at progress
                // 0.25.
                this.currentAngle = this.startAngle + this.angularSpeed * seconds;
                this.x = this.targetX - (float)Math.sin(Math.toRadians((double)this.currentAngle)) * this.radius;
                this.y = this.targetY - (float)Math.cos(Math.toRadians((double)this.currentAngle)) * this.radius;
            } else {
                // Radial and tangential pull relative to the target, plus a constant acceleration
                Vector22 offset = VectorMath.subtract(new Vector22(this.x, this.y), new Vector22(this.targetX, this.targetY));
                Vector22 direction = new Vector22(0.0F, 0.0F);
                // Direction stays zero only when both components are zero. Then only the
                // constant acceleration applies, and normalize never sees a zero-length offset.
                if (offset.getX() != 0.0F || offset.getY() != 0.0F) {
                    direction = VectorMath.normalize(offset);
                }

                // offset points from the target to the sprite, so a positive radialDamping pushes
                // outward and a negative one pulls inward; an offset of (3, 4) gives direction
                // (0.6, 0.8) and the tangent below (-0.8, 0.6).
                Vector22 radial = VectorMath.scale(direction, this.radialDamping);
                float directionX = direction.getX();
                direction.setX(-direction.getY());
                direction.setY(directionX);
                direction = VectorMath.scale(direction, this.tangentDamping);
                Vector22 accel = new Vector22(this.accelX, this.accelY);
                Vector22 velocityChange = VectorMath.add(radial, direction);
                velocityChange = VectorMath.add(velocityChange, accel);
                // The summed acceleration times delta becomes a velocity change, and the position
                // then advances by the updated velocity times delta.
                velocityChange = VectorMath.scale(velocityChange, delta);
                this.velocityX += velocityChange.getX();
                this.velocityY += velocityChange.getY();
                this.x += this.velocityX * delta;
                this.y += this.velocityY * delta;
            }

            this.startScale = this.startSize / this.width;
            this.endScale = this.endSize / this.width;
            this.scale = this.startScale + (this.endScale - this.startScale) * progress;
            this.red = this.startRed + (int)((float)(this.endRed - this.startRed) * progress);
            this.green = this.startGreen + (int)((float)(this.endGreen - this.startGreen) * progress);
            this.blue = this.startBlue + (int)((float)(this.endBlue - this.startBlue) * progress);
            this.colorFilter = new PorterDuffColorFilter(Color.argb(this.alpha, this.red, this.green, this.blue), PorterDuff.Mode.MULTIPLY);
            this.alpha = this.startAlpha + (int)((float)(this.endAlpha - this.startAlpha) * progress);
            // Degrees per second that spread the whole turn over duration; 90 degrees over 2000 ms
            // gives 45 per second, added as 45 times delta.
            this.angularVelocity = (this.endRotation - this.startRotation) / (float)this.duration * 1000.0F;
            this.rotation += this.angularVelocity * delta;

            for(int index = 0; index < this.listeners.size(); ++index) {
                this.listeners.get(index).onUpdate(this, (long)(seconds * 1000.0F));
            }

            // Stored last, so the next update's delta is measured from this frame.
            this.elapsedSeconds = seconds;
            return true;
        }
    }
}
