/*
 * Holds static animation state shared by every caller: a single TimeAnimator slot that
 * cancelAnimator stops and clears, plus an image-view sprite whose speeds scale with screen
 * height.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.utils;

import android.animation.TimeAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import unnamed.DeviceUtils;

public class ChatEmojiUtils {
    public static Map<String, Integer> emojiResIds = new HashMap<>();
    public static int spriteCount;
    public static Random random = new Random();
    public static TimeAnimator animator;

    public ChatEmojiUtils() {
    }

    /**
     * Cancels the shared animator, drops all of its listeners and nulls it; calling this again, or
     * when none is set, does nothing.
     */
    public static void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator.removeAllListeners();
            animator = null;
        }

    }

    public static class FlyingSprite extends AppCompatImageView {
        public final float speedX;
        public final float speedY;

        public FlyingSprite(Context context, AttributeSet attrs, int resId) {
            super(context, attrs);
            // Both speeds derive from screen height: at 2400 px tall, speedX is 160 and speedY is
            // 60.
            this.speedX = DeviceUtils.getScreenHeight() / 15f;
            this.speedY = DeviceUtils.getScreenHeight() / 40f;
            this.setImageResource(resId);
        }
    }
}
