/*
 * Pops gift and HP icons at random spots inside this layout and animates each one up or down while
 * fading it out, removing the view when its animation ends. showGifts feeds a list from a
 * background thread, posting one message per gift every 300 ms to messageHandler, whose
 * handleMessage calls showGift on that handler's thread. showGift picks a rising or sinking gift
 * image, loaded asynchronously as a Lottie zip or a plain image, or an HP plus or minus icon that
 * floats up. The position range comes from setBounds, run once through post from the constructor;
 * release clears pending messages, and the feeder thread returns at its next check.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view;

import com.ralrelio.xiaodupi.R;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrelio.xiaodupi.model.mine.ReceivedGift;

import java.io.Serializable;
import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

import unnamed.DensityUtils;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import unnamed.LottieLoadListener;
import unnamed.LottieLoader;
import unnamed.ThemeImageLoader;

public class ShowHpView extends RelativeLayout {
    public static int sCount;
    /**
     * The animator fields hold only the most recent animation of each kind; each call replaces
     * them, and each view's removal is driven by its own listener, not by these fields.
     */
    public ObjectAnimator alphaAnim;
    public AnimatorSet alphaSet;
    public ObjectAnimator floatAnim;
    /**
     * Side length in dp of each gift image, converted to pixels for every view.
     */
    public int itemSize = 110;
    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * constructs the view; release sets it to null.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message carries one ReceivedGift under the key addHp; the what code set by
            // showGifts is not checked.
            ShowHpView.this.showGift((ReceivedGift) msg.getData().getSerializable("addHp"));
        }
    };
    /**
     * Placement range in pixels; all four bounds stay 0 until the posted runnable in init calls
     * setBounds, so gifts shown earlier land at offset 0.
     */
    public int minX;
    public int minY;
    public ObjectAnimator riseAnim;
    public ObjectAnimator riseFadeAnim;
    public AnimatorSet riseSet;
    public ObjectAnimator sinkAnim;
    public ObjectAnimator sinkFadeAnim;
    public AnimatorSet sinkSet;

    public ShowHpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowHpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void showGift(ReceivedGift gift) {
        // Type 0 is a gift: a level above 20 rises from a random point, otherwise it sinks. A
        // non-empty zipUrl selects a Lottie animation, else gift.image is loaded as a picture. Any
        // other type is an HP icon shown at once.
        if (gift.type == 0) {
            int x = 0;
            int y = 0;
            if (gift.level > 20) {
                // x and y are random offsets in [0, maxX−minX) and [0, maxY−minY); e.g. left 0,
                // right 1080 and 50 dp = 150 px give minX 150 and maxX 930, so x lies from 0 to
                // 779.
                x = (int) (Math.random() * ((double) (this.maxX - this.minX)));
                y = (int) (Math.random() * ((double) (this.maxY - this.minY)));
                if (!TextUtils.isEmpty(gift.zipUrl)) {
                    // Copied into finals because the anonymous listener captures them; the view
                    // itself is created only once the animation has loaded.
                    final int finalX = x;
                    final int finalY = y;
                    LottieLoader.with(getContext()).dir("theme_lottie").url(gift.zipUrl).listener(new LottieLoadListener() {
                        @Override
                        public void onLoaded(ThemeImageLoader themeImageLoader) {
                            LottieAnimationView imageView = new LottieAnimationView(ShowHpView.this.getContext());
                            themeImageLoader.loadAnimation(imageView);
                            // addView comes before getLayoutParams because a fresh view gets its
                            // params only when it is added; the size is then set to itemSize dp on
                            // both sides.
                            ShowHpView.this.addView(imageView);
                            ViewGroup.LayoutParams params = imageView.getLayoutParams();
                            params.width = DensityUtils.dp2px(ShowHpView.this.getContext(), (float) ShowHpView.this.itemSize);
                            params.height = DensityUtils.dp2px(ShowHpView.this.getContext(), (float) ShowHpView.this.itemSize);
                            imageView.setLayoutParams(params);
                            imageView.setX((float) finalX);
                            imageView.setY((float) finalY);
                            // LottieAnimationView is an ImageView, so both loaders share the
                            // riseItem path.
                            ShowHpView.this.riseItem(finalY, imageView);
                        }
                    }).load();
                    // The return keeps the plain-image loader below from also running for this
                    // gift.
                    return;
                }
                final ImageView imageView = new ImageView(getContext());
                final int imageX = x;
                final int imageY = y;
                ImageLoader.with(getContext()).load(gift.image).listener(new ImageLoadListener() {
                    @Override
                    public void onLoadSuccess(Drawable resource, String imageUrl) {
                        imageView.setImageDrawable(resource);
                        ShowHpView.this.addView(imageView);
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        params.width = DensityUtils.dp2px(ShowHpView.this.getContext(), (float) ShowHpView.this.itemSize);
                        params.height = DensityUtils.dp2px(ShowHpView.this.getContext(), (float) ShowHpView.this.itemSize);
                        imageView.setLayoutParams(params);
                        imageView.setX((float) imageX);
                        imageView.setY((float) imageY);
                        ShowHpView.this.riseItem(imageY, imageView);
                    }

                    @Override
                    public void onLoadFailed() {
                    }
                }).start();
            } else {
                x = (int) (Math.random() * ((double) (this.maxX - this.minX)));
                // Low-level gifts start near the bottom: y = maxY − random·minY, e.g. top 200 and
                // bottom 1000 give y from just above 800 up to 1000; sinkItem then moves them down
                // into that spot.
                y = (int) (((double) this.maxY) - (Math.random() * ((double) this.minY)));
                if (!TextUtils.isEmpty(gift.zipUrl)) {
                    final int finalX2 = x;
                    final int finalY2 = y;
                    LottieLoader.with(getContext()).dir("theme_lottie").url(gift.zipUrl).listener(new LottieLoadListener() {
                        @Override
                        public void onLoaded(ThemeImageLoader themeImageLoader) {
                            LottieAnimationView imageView = new LottieAnimationView(ShowHpView.this.getContext());
                            themeImageLoader.loadAnimation(imageView);
                            ShowHpView.this.addView(imageView);
                            ViewGroup.LayoutParams params = imageView.getLayoutParams();
                            params.width = DensityUtils.dp2px(ShowHpView.this.getContext(), (float) ShowHpView.this.itemSize);
                            params.height = DensityUtils.dp2px(ShowHpView.this.getContext(), (float) ShowHpView.this.itemSize);
                            imageView.setLayoutParams(params);
                            imageView.setX((float) finalX2);
                            imageView.setY((float) finalY2);
                            ShowHpView.this.sinkItem(finalY2, imageView);
                        }
                    }).load();
                    return;
                }
                final ImageView sinkImageView = new ImageView(getContext());
                final int sinkImageX = x;
                final int sinkImageY = y;
                ImageLoader.with(getContext()).load(gift.image).listener(new ImageLoadListener() {
                    @Override
                    public void onLoadSuccess(Drawable resource, String imageUrl) {
                        sinkImageView.setImageDrawable(resource);
                        ShowHpView.this.addView(sinkImageView);
                        ViewGroup.LayoutParams params = sinkImageView.getLayoutParams();
                        params.width = DensityUtils.dp2px(ShowHpView.this.getContext(), (float) ShowHpView.this.itemSize);
                        params.height = DensityUtils.dp2px(ShowHpView.this.getContext(), (float) ShowHpView.this.itemSize);
                        sinkImageView.setLayoutParams(params);
                        sinkImageView.setX((float) sinkImageX);
                        sinkImageView.setY((float) sinkImageY);
                        ShowHpView.this.sinkItem(sinkImageY, sinkImageView);
                    }

                    @Override
                    public void onLoadFailed() {
                    }
                }).start();
            }
        } else {
            int hpX = (int) (Math.random() * ((double) (this.maxX - this.minX)));
            int hpY = (int) (Math.random() * ((double) (this.maxY - this.minY)));
            ImageView hpImageView = new ImageView(getContext());
            int type = gift.type;
            // Type −1 shows the minus icon and 1 the plus icon; any other non-zero type adds an
            // icon view with no background.
            if (type != -1) {
                if (type == 1) {
                    hpImageView.setBackgroundResource(R.drawable.hp_plus);
                }
            } else {
                hpImageView.setBackgroundResource(R.drawable.hp_minus);
            }
            // HP icons need no loading, so they are added and animated right away.
            addView(hpImageView);
            hpImageView.setX((float) hpX);
            hpImageView.setY((float) hpY);
            animateFloat(hpY, hpImageView);
        }
    }

    /**
     * Moves the view up 100 dp over 2 s at constant speed; the fade from full to zero opacity
     * starts at 2 s and lasts 1 s, so the icon stops and then fades, about 3 s in all.
     */
    public final void riseItem(int y, final ImageView imageView) {
        this.riseAnim = ObjectAnimator.ofFloat(imageView, "Y", new float[]{(float) y, (float) (y - DensityUtils.dp2px(getContext(), 100.0f))});
        this.riseAnim.setDuration(2000);
        this.riseAnim.setInterpolator(new LinearInterpolator());
        this.riseFadeAnim = ObjectAnimator.ofFloat(imageView, "alpha", new float[]{1.0f, 0.0f});
        this.riseFadeAnim.setDuration(1000);
        this.riseFadeAnim.setStartDelay(2000);
        this.riseFadeAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        this.riseSet = new AnimatorSet();
        this.riseSet.playTogether(new Animator[]{this.riseAnim, this.riseFadeAnim});
        this.riseSet.setTarget(imageView);
        this.riseSet.start();
        this.riseSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the view when the set ends keeps finished icons from piling up in the
                // layout.
                ShowHpView.this.removeView(imageView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Mirror of riseItem: the view drops 100 dp, from y minus 100 dp down to y, before fading.
     */
    public final void sinkItem(int y, final ImageView imageView) {
        this.sinkAnim = ObjectAnimator.ofFloat(imageView, "Y", new float[]{(float) (y - DensityUtils.dp2px(getContext(), 100.0f)), (float) y});
        this.sinkAnim.setDuration(2000);
        this.sinkAnim.setInterpolator(new LinearInterpolator());
        // With a single value, ofFloat animates from the view's current alpha to 0.
        this.sinkFadeAnim = ObjectAnimator.ofFloat(imageView, "alpha", new float[]{0.0f});
        this.sinkFadeAnim.setDuration(1000);
        this.sinkFadeAnim.setStartDelay(2000);
        this.sinkFadeAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        this.sinkSet = new AnimatorSet();
        this.sinkSet.playTogether(new Animator[]{this.sinkAnim, this.sinkFadeAnim});
        this.sinkSet.setTarget(imageView);
        this.sinkSet.start();
        this.sinkSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ShowHpView.this.removeView(imageView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    public final void animateFloat(int y, final ImageView imageView) {
        // With one value, Y animates from its current position, just set to y, to 30 dp higher
        // over 2 s.
        this.floatAnim = ObjectAnimator.ofFloat(imageView, "Y", new float[]{(float) (y - DensityUtils.dp2px(getContext(), 30.0f))});
        this.floatAnim.setDuration(2000);
        this.floatAnim.setInterpolator(new LinearInterpolator());
        this.alphaAnim = ObjectAnimator.ofFloat(imageView, "alpha", new float[]{0.0f});
        this.alphaAnim.setDuration(1000);
        // The fade begins halfway, at 1 s, and ends together with the move at 2 s.
        this.alphaAnim.setStartDelay(1000);
        this.alphaAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        this.alphaSet = new AnimatorSet();
        this.alphaSet.playTogether(new Animator[]{this.floatAnim, this.alphaAnim});
        this.alphaSet.setTarget(imageView);
        this.alphaSet.start();
        this.alphaSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ShowHpView.this.removeView(imageView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Insets the horizontal range by 50 dp on each side through AutoSizeUtils and keeps the
     * vertical range as given; all arguments are in pixels.
     */
    public void setBounds(int left, int right, int top, int bottom) {
        this.minX = left + AutoSizeUtils.dp2px(getContext(), 50.0f);
        this.maxX = right - AutoSizeUtils.dp2px(getContext(), 50.0f);
        this.minY = top;
        this.maxY = bottom;
    }

    public int maxX;
    public int maxY;

    public final void init(Context context) {
        // Disabling clipping keeps icons visible when they sit near or past the edges, or are
        // moved there by an animation.
        setClipToPadding(false);
        setClipChildren(false);
        // post defers the reading to a later message on the UI thread, by which time a first
        // layout has normally set the width and height.
        post(new Runnable() {
            @Override
            public void run() {
                // The bounds are the view's own rectangle in its parent's coordinates: left and
                // top from getX and getY, right and bottom adding width and height.
                int left = (int) ShowHpView.this.getX();
                int top = (int) ShowHpView.this.getY();
                ShowHpView.this.setBounds(left, left + ShowHpView.this.getWidth(), top, top + ShowHpView.this.getHeight());
            }
        });
    }

    /**
     * Drops every queued gift message and nulls the handler, which the feeder thread in showGifts
     * checks before each send.
     */
    public void release() {
        Handler handler = this.messageHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages((Object) null);
            this.messageHandler = null;
        }
    }

    public void showGifts(final ArrayList<ReceivedGift> giftList) {
        // Runs off the UI thread so the 300 ms pauses between gifts do not block it; e.g. 5 gifts
        // are posted at about 0, 0.3, 0.6, 0.9 and 1.2 s.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ShowHpView.this.messageHandler != null) {
                    int i = 0;
                    while (i < giftList.size()) {
                        try {
                            // The field is read into a local on each pass, so a null left by
                            // release ends the loop, and the send uses the same local that was
                            // checked.
                            Handler handler = ShowHpView.this.messageHandler;
                            if (handler != null) {
                                Message msg = handler.obtainMessage();
                                msg.what = 1;
                                Bundle bundle = new Bundle();
                                // The cast requires each ReceivedGift to be Serializable; a Bundle
                                // carries it to the handler's thread.
                                bundle.putSerializable("addHp", (Serializable) giftList.get(i));
                                msg.setData(bundle);
                                handler.sendMessage(msg);
                                Thread.sleep(300);
                                i++;
                            } else {
                                return;
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                }
            }
        }).start();
    }
}
