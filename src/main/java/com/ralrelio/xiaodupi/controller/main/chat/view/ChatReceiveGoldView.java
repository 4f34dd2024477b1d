/*
 * Animates five coin bitmaps rising up the view under a text label, then hides the view. run loops
 * on whichever thread calls it and posts an invalidate about every 16 ms while running is true.
 * Each onDraw recomputes the limits from the current size and calls drawParticles, which creates,
 * moves, reveals and draws the coins. drawParticles clears running once the last coin reaches
 * topLimit, and that also ends the run loop.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.ralrelio.xiaodupi.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.ImageUtils2;

public class ChatReceiveGoldView
        extends View
        implements Runnable {

    /**
     * Volatile because run reads it in its loop while drawParticles, reached from onDraw, clears
     * it.
     */
    public volatile boolean running = false;
    public List<GoldParticle> particles = new ArrayList<>();

    public String text = "";

    /**
     * Set in every onDraw: topLimit is 20 dp from the top, drawLimit is the height minus
     * goldHeight, and centerX is the coin's left edge, clamped at 0.
     */
    public int topLimit;
    public int drawLimit;
    public int centerX;
    public int goldHeight;

    public Paint textPaint;
    public Bitmap goldBitmap;

    public ChatReceiveGoldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getHeight();
        initResources();
    }

    public final synchronized void drawParticles(Canvas canvas) {
        if (!running) {
            return;
        }
        // The first running frame only creates the coins, all at drawLimit with only the first
        // visible, and draws nothing.
        if (particles.size() == 0) {
            for (int i = 0; i < 5; i++) {
                particles.add(new GoldParticle(i == 0, drawLimit));
            }
        } else {
            for (int i = 0; i < particles.size(); i++) {
                if (particles.get(i).isVisible() && !particles.get(i).isFinished()) {
                    particles.get(i).moveUp(2.0f);
                }
                // each later coin appears once the previous one has risen far enough
                if (i != 0 && !particles.get(i).isVisible()) {
                    // Once a coin is visible this check is skipped, so it stays visible. With
                    // goldHeight 50, coin 1 appears when coin 0 has risen more than 10 px, and
                    // coin 2 when coin 1 has risen more than 20 px.
                    particles.get(i).setVisible(particles.get(i - 1).getY() + goldHeight * 0.2f * i < drawLimit);
                }
                particles.get(i).setFinished(particles.get(i).getY() <= topLimit);
                particles.get(i).draw(canvas);
            }
            // An empty text ends the animation on the first frame that moves the coins.
            if (particles.get(particles.size() - 1).getY() <= topLimit || TextUtils.isEmpty(text)) {
                running = false;
                this.setVisibility(GONE);
            } else {
                // The label is drawn at x 0, with its baseline 18 dp from the top.
                canvas.drawText(text, 0, DensityUtils.dpToPx(getContext(), 18.0f), textPaint);
            }
        }
    }

    public final void initResources() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setColor(Color.parseColor("#fda82e"));
        textPaint.setTextSize(getResources().getDimension(R.dimen.o0));
        textPaint.setFakeBoldText(true);

        goldHeight = ImageUtils2.getDrawableSize(getContext(), R.drawable.J5)[1];
        goldBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.J5);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        topLimit = DensityUtils.dpToPx(getContext(), 20.0f);
        drawLimit = getHeight() - goldHeight;
        // With width 300 and goldHeight 60, centerX is 120; a view narrower than goldHeight gives
        // 0.
        centerX = (getWidth() - goldHeight) / 2;
        centerX = centerX < 0 ? 0 : centerX;

        drawParticles(canvas);
    }

    @Override
    public void run() {
        // Sleeping blocks the calling thread, so calling run on the UI thread would stop the
        // redraws it posts.
        while (running) {
            postInvalidate();

            try {
                Thread.sleep(16);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class GoldParticle {

        public boolean visible;
        public boolean finished = false;
        public int y;

        public GoldParticle(boolean visible, int y) {
            this.visible = visible;
            this.y = y;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public boolean isFinished() {
            return finished;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }

        public int getY() {
            return y;
        }

        public int moveUp(float step) {
            // The float step is subtracted from the int y with an implicit cast, so a step of 2.0f
            // moves exactly 2 px.
            y -= step;
            return y;
        }

        public void draw(Canvas canvas) {
            // Coins still at their start position, drawLimit, are not drawn, which keeps
            // unrevealed coins hidden.
            if (y < drawLimit) {
                canvas.drawBitmap(goldBitmap, centerX, y, textPaint);
            }
        }
    }
}
