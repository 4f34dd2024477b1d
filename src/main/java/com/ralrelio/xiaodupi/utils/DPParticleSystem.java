package com.ralrelio.xiaodupi.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Weather particles (rain, snow, wind, clouds) drifting down over a container: particles are
 * emitted along the top edge across the emit range and fall to the bottom, drawn as the given
 * image or as dots of the given colour. start adds the particle layer on top of the container's
 * children and stop removes it. The style file a system is created with names the effect; its
 * settings are not read here, every style uses the same motion.
 */
public class DPParticleSystem {
    public static final int MAX_PARTICLES = 40;
    public static final long FRAME_MS = 16L;

    public final Activity activity;
    public final ViewGroup container;
    public final Bitmap image;
    public final int color;
    public final String styleFile;
    public int emitWidth;
    public int emitY;
    public ParticleLayer layer;

    public static class Particle {
        public float x, y, speedX, speedY, size;
    }

    /**
     * Particles drawn as the image at imagePath (a downloaded custom style).
     */
    public DPParticleSystem(Activity activity, String imagePath, ViewGroup container, File styleFile) {
        this.activity = activity;
        this.container = container;
        this.image = BitmapFactory.decodeFile(imagePath);
        this.color = 0xFFFFFFFF;
        this.styleFile = styleFile == null ? null : styleFile.getName();
    }

    /**
     * Particles drawn as dots of the colour (a built-in style).
     */
    public DPParticleSystem(Activity activity, int color, ViewGroup container, String styleFile) {
        this.activity = activity;
        this.container = container;
        this.image = null;
        this.color = color;
        this.styleFile = styleFile;
    }

    /**
     * The span along the top edge that particles start from, and the height they start at.
     */
    public void setEmitRange(int width, int y) {
        this.emitWidth = width;
        this.emitY = y;
    }

    public void start() {
        stop();
        layer = new ParticleLayer();
        container.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layer.postDelayed(layer, FRAME_MS);
    }

    public void stop() {
        if (layer != null) {
            layer.removeCallbacks(layer);
            if (layer.getParent() instanceof ViewGroup) {
                ((ViewGroup) layer.getParent()).removeView(layer);
            }
            layer = null;
        }
    }

    public class ParticleLayer extends View implements Runnable {
        public final List<Particle> particles = new ArrayList<>();
        public final Random random = new Random();
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public ParticleLayer() {
            super(activity);
            paint.setColor(color);
        }

        public Particle emit() {
            Particle p = new Particle();
            float density = getResources().getDisplayMetrics().density;
            int width = emitWidth > 0 ? emitWidth : getWidth();
            p.x = random.nextFloat() * Math.max(1, width);
            p.y = emitY;
            p.size = (2 + random.nextFloat() * 3) * density;
            p.speedY = (2 + random.nextFloat() * 4) * density;
            p.speedX = (random.nextFloat() - 0.5f) * density;
            return p;
        }

        /**
         * One frame: particles move, those below the bottom are dropped, and new ones are emitted
         * a few at a time up to MAX_PARTICLES.
         */
        @Override
        public void run() {
            for (int i = particles.size() - 1; i >= 0; i--) {
                Particle p = particles.get(i);
                p.x += p.speedX;
                p.y += p.speedY;
                if (p.y > getHeight() + p.size) {
                    particles.remove(i);
                }
            }
            if (particles.size() < MAX_PARTICLES && random.nextInt(3) == 0) {
                particles.add(emit());
            }
            invalidate();
            postDelayed(this, FRAME_MS);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            for (Particle p : particles) {
                if (image != null) {
                    canvas.drawBitmap(image, p.x - image.getWidth() / 2f, p.y - image.getHeight() / 2f, null);
                } else {
                    canvas.drawCircle(p.x, p.y, p.size, paint);
                }
            }
        }
    }
}
