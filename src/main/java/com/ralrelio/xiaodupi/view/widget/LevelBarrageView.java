/*
 * Scrolls rows of comment bubbles from right to left, moving them 2 dp on each 30 ms timer tick.
 * setBarrageData or startBarrage lay out a first page past the right edge and start the timer.
 * Each tick posts moveBarrage to the UI thread, which gives pooled views to items entering the
 * screen, moves every item and takes back views from items that have left. When the last item has
 * moved in, moveBarrage asks the listener for the next page, which appendBarrageData lays out.
 * After the final page, it instead lays out the passed items again so they cycle. activeItems,
 * allItems, rightmostItem, hasMore and pendingRefill are shared by all these steps.
 */
package com.ralrelio.xiaodupi.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.school.BarrageItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ImageUtils2;
import unnamed.Logger;
import unnamed.UserInfoManager;
import unnamed.DensityUtils;
import unnamed.TextLinkHelper;
import unnamed.DeviceUtils;

public class LevelBarrageView extends RelativeLayout {

    public LevelBarrageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelBarrageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // compactMode must be read before initSizes runs, because initSizes picks the item height
        // dimension from it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LevelBarrageView);
        this.compactMode = typedArray.getBoolean(R.styleable.LevelBarrageView_compactMode, false);
        typedArray.recycle();
        // initSizes uses getContext(), so it does not depend on the context field assigned on the
        // next line.
        initSizes();
        this.context = context;
    }

    /**
     * Runs on the Timer's background thread and hands each tick to the UI thread through post,
     * since moveBarrage touches views. It holds the view through a WeakReference, so the scheduled
     * task alone does not keep the view reachable.
     */
    public static class BarrageTimerTask extends TimerTask {

        public final WeakReference<LevelBarrageView> viewRef;

        public BarrageTimerTask(LevelBarrageView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            // While pause has cleared running, ticks still fire but do nothing, so items stay in
            // place until resume.
            if (isRunning(viewRef.get())) viewRef.get().post(new Runnable() {
                @Override
                public void run() {
                    moveBarrage(LevelBarrageView.BarrageTimerTask.this.viewRef.get());
                }
            });
        }
    }

    /**
     * Static, so the rotation through colorResIds is shared by every LevelBarrageView instance.
     */
    public static int colorIndex = 0;
    /**
     * Holds every item loaded since the last setBarrageData, including items that have already
     * scrolled off. reset does not clear it, and the refill pass draws on it.
     */
    public List<BarrageItem> allItems = new ArrayList<>();
    public int barrageRowNum;
    /**
     * Holds items that are on screen or still waiting to the right of it. moveBarrage drops an
     * item once it has fully passed the left edge.
     */
    public List<BarrageItem> activeItems = new ArrayList<>();
    public boolean compactMode;
    public Context context;
    public int itemHeight;
    public OnLoadMoreListener loadMoreListener;
    /**
     * Caps the text width in compact mode, so a bubble's slot there is at most this plus 55 dp.
     */
    public int maxTextWidth;
    /**
     * Set when the server reports the final page (is_finish 1). It tells moveBarrage to lay out
     * the passed items again once the last item has moved in.
     */
    public boolean pendingRefill = false;
    /**
     * Holds views of items that have left the screen. These views stay attached as children until
     * obtainItemView hands them out again.
     */
    public Set<ViewGroup> recycledViews = new HashSet<>();

    public int[] colorResIds = {
            R.color.b, R.color.a, R.color.d, R.color.c
    };

    public int rowHeight;
    /**
     * The item with the largest origin x, which is the last to enter. Its right edge decides when
     * to load or refill.
     */
    public BarrageItem rightmostItem;
    public String searchId;

    public int[] vipColors = {
            Color.parseColor("#ff994e"), Color.parseColor("#ff6c6d"), Color.parseColor("#ff649e"),
            Color.parseColor("#cc72ff"), Color.parseColor("#8196ff"), Color.parseColor("#4ac9f8"),
            Color.parseColor("#5bdf71")
    };

    public boolean running = true;
    public Timer timer;
    /**
     * True while the server reports more pages. It is cleared as soon as a load is requested, so
     * the listener fires once per page.
     */
    public boolean hasMore = false;

    /**
     * Adds a further page behind the current items. data must be a JSONObject with a "result"
     * array and a "pages" object, and the page flags are set as in setBarrageData. The new items
     * are shuffled and laid out past the right edge in the same way as layoutItems. They are then
     * added to both activeItems and allItems, and rightmostItem becomes the farthest-right new
     * item.
     */
    public void appendBarrageData(Object data) {

        Logger.d("addMoreBarragedata", data.toString());

        JSONObject json = (JSONObject) data;
        JSONArray resultArray = json.optJSONArray("result");
        JSONObject pages = json.optJSONObject("pages");
        this.searchId = pages.optString("search_id");
        if ((pages.optInt("is_finish")) == 1) {
            this.hasMore = false;
            this.pendingRefill = true;
        } else {
            this.hasMore = true;
            this.pendingRefill = false;
        }
        if (resultArray.length() > 0) {
            List<BarrageItem> newItems = new ArrayList<>();
            for (int i = 0; i < resultArray.length(); i++) {
                JSONObject itemJson = resultArray.optJSONObject(i);
                newItems.add(new BarrageItem(this.context, itemJson));
            }
            Collections.shuffle(newItems);
            // y starts one row above zero, so the first row's step lands it on y = 0.
            int y = -(this.itemHeight + this.rowHeight);
            int widthPixels = getResources().getDisplayMetrics().widthPixels;
            // Items per row is the quotient plus the remainder. For example, 10 items over 3 rows
            // gives 10/3 + 10%3 = 4, so rows start at items 0, 4 and 8 (4, 4 and 2 items). This
            // keeps the number of rows at most barrageRowNum. With fewer items than rows, all of
            // them go into one row.
            int rowItemNum = newItems.size() < this.barrageRowNum ? newItems.size()
                    : newItems.size() / this.barrageRowNum + newItems.size() % this.barrageRowNum;
            int x = 0;
            for (int i = 0; i < newItems.size(); i++) {
                // each row starts just beyond the right edge of the screen
                if (i % rowItemNum == 0) {
                    x = DensityUtils.dpToPx(getContext(), ImageUtils2.randomInt(-50, 50)) + widthPixels;
                    y += this.itemHeight + this.rowHeight;
                }
                BarrageItem item = newItems.get(i);
                // moveBarrage only gives a view to an item whose view is null, so clearing it here
                // makes the item get a fresh one as it enters.
                item.view = null;
                item.origin = new Point(x, y);
                // An item's slot is its text measured at dimension S plus 55 dp for the bubble. In
                // compact mode the text part is capped at maxTextWidth, the same cap
                // obtainItemView sets on compact text views. The gap to the next item is 120 dp
                // plus a random 0 to 50 dp.
                Paint paint = new Paint();
                paint.setTextSize(getContext().getResources().getDimension(R.dimen.S));
                int textWidth = (int) paint.measureText(item.contentStr);
                int itemWidth;
                if (this.compactMode) {
                    if (textWidth >= this.maxTextWidth) {
                        itemWidth = DensityUtils.dpToPx(getContext(), 55.0F) + this.maxTextWidth;
                    } else {
                        itemWidth = textWidth + DensityUtils.dpToPx(getContext(), 55.0F);
                    }
                } else {
                    itemWidth = textWidth + DensityUtils.dpToPx(getContext(), 55.0F);
                }
                x += itemWidth + DensityUtils.dpToPx(getContext(), ImageUtils2.randomInt(0, 50) + 120);
            }
            this.rightmostItem = newItems.get(0);
            for (BarrageItem item : newItems) {
                if (item.origin.x > this.rightmostItem.origin.x) {
                    this.rightmostItem = item;
                }
            }
            this.activeItems.addAll(newItems);
            this.allItems.addAll(newItems);
        }
    }

    /**
     * Shows the user's own comment at once. It gets a view immediately, with a fixed 60 dp height,
     * the self background and, for VIP users, a colour per character and 1.2 scale. It enters just
     * past the right edge at y = itemHeight. isSelf keeps its view out of the recycle pool, so
     * these settings never carry over to another item.
     */
    public void addSelfBarrage(String contentStr) {
        BarrageItem item = new BarrageItem();
        item.origin = new Point(getResources().getDisplayMetrics().widthPixels + DensityUtils.dpToPx(getContext(), ImageUtils2.randomInt(-50, 50)), this.itemHeight);
        ViewGroup itemView = obtainItemView();
        item.view = itemView;
        item.id = ("" + System.currentTimeMillis());
        item.contentStr = contentStr;
        item.isSelf = true;
        item.vipLevel = UserInfoManager.instance.getUserInfo().isVip() ? 1 : 0;
        TextView textView = (TextView) item.view.findViewById(R.id.C6);
        TextLinkHelper.setText(this.context, textView, contentStr);
        textView.setTextColor(getResources().getColor(R.color.A));
        RelativeLayout layout = (RelativeLayout) item.view.findViewById(R.id.cl);
        layout.setBackgroundResource(this.compactMode ? R.drawable.o : R.drawable.m);
        if (item.vipLevel > 0) {
            layout.setBackgroundResource(this.compactMode ? R.drawable.l : R.drawable.k);
            SpannableString spannable = new SpannableString(item.contentStr);
            for (int i = 0; i < spannable.length(); i++) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(this.vipColors[(i % this.vipColors.length)]);
                // There is one span per char, cycling
                // through the 7 vip colours, so char 8 reuses the first colour.
                spannable.setSpan(colorSpan, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            TextLinkHelper.setText(this.context, textView, spannable);
            itemView.setScaleX(1.2F);
            itemView.setScaleY(1.2F);
        }
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        layoutParams.height = DensityUtils.dpToPx(this.context, 60.0F);
        layout.setLayoutParams(layoutParams);
        layout.setPadding(DensityUtils.dpToPx(this.context, 20.0F), layout.getPaddingTop(), DensityUtils.dpToPx(this.context, 20.0F), layout.getPaddingBottom());
        this.activeItems.add(item);
        this.allItems.add(item);
        // rightmostItem is recomputed over all active items, because the new item may start
        // farther right than the current last item.
        this.rightmostItem = this.activeItems.get(0);
        for (BarrageItem activeItem : this.activeItems) {
            if (activeItem.origin.x > this.rightmostItem.origin.x) {
                this.rightmostItem = activeItem;
            }
        }
        // Running one step now places the new view at its origin without waiting for the timer.
        // The step also moves every other item by 2 dp.
        moveBarrage();
        // One active item means the list was empty before this call, so the tick loop is started
        // here, unless the timer still runs while it waits for the next page.
        if (this.activeItems.size() == 1 && !isTimerActive()) {
            this.timer = new Timer();
            this.timer.schedule(new BarrageTimerTask(this), 0L, 30L);
        }
    }

    /**
     * Reads layout sizes from resources: the row count and row gap from integer resources, the
     * compact text cap, and the item height from dimension T in compact mode or R otherwise. It
     * runs in the constructor, so later setBarrageRowNum or setRowHeight calls override the first
     * two values.
     */
    public final void initSizes() {
        this.barrageRowNum = getResources().getInteger(R.integer.a);
        this.rowHeight = getResources().getInteger(R.integer.b);
        this.maxTextWidth = ((int) (ImageUtils2.getTextWidth("一二三四五六七八", getContext().getResources().getDimension(R.dimen.S)) * 8.0F));
        if (DeviceUtils.isLargeScreen(getContext())) {
            // Large screens get a cap 40% wider.
            this.maxTextWidth = ((int) (this.maxTextWidth * 1.4D));
        }
        Resources resources;
        int dimenId;
        if (this.compactMode) {
            resources = getContext().getResources();
            dimenId = R.dimen.T;
        } else {
            resources = getContext().getResources();
            dimenId = R.dimen.R;
        }
        this.itemHeight = ((int) resources.getDimension(dimenId));
    }

    /**
     * Lays out activeItems in the order startBarrage shuffled them, using the same rows and
     * spacing as layoutItems, then copies them into allItems. It does not shuffle and does not
     * touch pendingRefill. activeItems must not be empty, since index 0 seeds rightmostItem.
     */
    public final void layoutActiveItems() {
        int y = -(this.itemHeight + this.rowHeight);
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        int rowItemNum;
        if (this.activeItems.size() < this.barrageRowNum) {
            rowItemNum = this.activeItems.size();
        } else {
            rowItemNum = this.activeItems.size() / this.barrageRowNum + this.activeItems.size() % this.barrageRowNum;
        }
        Logger.d("rowItemNum", "" + rowItemNum);
        int x = 0;
        for (int i = 0; i < this.activeItems.size(); i++) {
            if (i % rowItemNum == 0) {
                x = DensityUtils.dpToPx(getContext(), ImageUtils2.randomInt(-50, 50)) + widthPixels;
                y += this.itemHeight + this.rowHeight;
            }
            BarrageItem item = this.activeItems.get(i);
            item.view = null;
            item.origin = new Point(x, y);
            Paint paint = new Paint();
            paint.setTextSize(getContext().getResources().getDimension(R.dimen.S));
            int textWidth = (int) paint.measureText(item.contentStr);
            int itemWidth;
            if (this.compactMode) {
                if (textWidth >= this.maxTextWidth) {
                    itemWidth = DensityUtils.dpToPx(getContext(), 55.0F) + this.maxTextWidth;
                } else {
                    itemWidth = textWidth + DensityUtils.dpToPx(getContext(), 55.0F);
                }
            } else {
                itemWidth = textWidth + DensityUtils.dpToPx(getContext(), 55.0F);
            }
            x += itemWidth + DensityUtils.dpToPx(getContext(), ImageUtils2.randomInt(0, 50) + 120);
        }
        this.rightmostItem = this.activeItems.get(0);
        for (BarrageItem item : this.activeItems) {
            if (item.origin.x > this.rightmostItem.origin.x) {
                this.rightmostItem = item;
            }
        }
        this.allItems.addAll(this.activeItems);
    }

    /**
     * Shuffles the given list in place and lays it out in rows past the right edge, with the same
     * spacing as appendBarrageData. The list must not be empty, since index 0 seeds rightmostItem.
     */
    public final void layoutItems(List<BarrageItem> items) {
        Collections.shuffle(items);
        int y = -(this.itemHeight + this.rowHeight);
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        int rowItemNum = items.size() < this.barrageRowNum ? items.size()
                : items.size() / this.barrageRowNum + items.size() % this.barrageRowNum;
        int x = 0;
        for (int i = 0; i < items.size(); i++) {
            if (i % rowItemNum == 0) {
                x = DensityUtils.dpToPx(getContext(), ImageUtils2.randomInt(-50, 50)) + widthPixels;
                y += this.itemHeight + this.rowHeight;
            }
            BarrageItem item = items.get(i);
            item.view = null;
            item.origin = new Point(x, y);
            Paint paint = new Paint();
            paint.setTextSize(getContext().getResources().getDimension(R.dimen.S));
            int textWidth = (int) paint.measureText(item.contentStr);
            int itemWidth;
            if (this.compactMode) {
                if (textWidth >= this.maxTextWidth) {
                    itemWidth = DensityUtils.dpToPx(getContext(), 55.0F) + this.maxTextWidth;
                } else {
                    itemWidth = textWidth + DensityUtils.dpToPx(getContext(), 55.0F);
                }
            } else {
                itemWidth = textWidth + DensityUtils.dpToPx(getContext(), 55.0F);
            }
            x += itemWidth + DensityUtils.dpToPx(getContext(), ImageUtils2.randomInt(0, 50) + 120);
        }
        this.rightmostItem = items.get(0);
        for (BarrageItem item : items) {
            if (item.origin.x > this.rightmostItem.origin.x) {
                this.rightmostItem = item;
            }
        }
        // Setting pendingRefill again means this batch will also be laid out again once its last
        // item has moved in, so the cycle repeats.
        this.pendingRefill = true;
    }

    /**
     * Runs one animation step on the UI thread. For each active item it finds the on-screen span,
     * gives it a view if it has just become visible, drops it once it has fully passed the left
     * edge, then moves it 2 dp left and positions any view. At 2 dp per 30 ms tick, items move
     * about 67 dp per second. After the loop it may request the next page or start a refill.
     */
    public final void moveBarrage() {
        List<BarrageItem> removedItems = new ArrayList<>();
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        Iterator<BarrageItem> iterator = this.activeItems.iterator();
        while (iterator.hasNext()) {

            BarrageItem item = iterator.next();
            int viewWidth;
            // An item without a view counts as zero width, so it becomes visible once its left
            // edge moves inside the right edge of the screen.
            if (item.view == null) {
                viewWidth = 0;
            } else {
                viewWidth = item.view.getWidth();
            }
            int left = item.origin.x;
            int right = left + viewWidth;
            if (item.vipLevel > 0) {
                // vip items are scaled by 1.2, so they reach 10% of their width further on each side
                double extra = viewWidth * 0.1D;
                right = (int) (right + extra);
                left = (int) (left - extra);
            }
            // Items whose left edge is at or past widthPixels are only moved. Items overlapping
            // the screen get a view if they lack one.
            if (left < widthPixels && right > 0) {
                if (item.view == null) {
                    // A pooled view may still carry another item's background, text and scale, so
                    // all three are set here. A plain item keeps the text colour picked by
                    // obtainItemView, while VIP text gets a span colour for each character.
                    item.view = obtainItemView();
                    TextView textView = (TextView) item.view.findViewById(R.id.C6);
                    RelativeLayout layout = (RelativeLayout) item.view.findViewById(R.id.cl);
                    float scale;
                    if (item.vipLevel > 0) {
                        layout.setBackgroundResource(this.compactMode ? R.drawable.l : R.drawable.k);
                        SpannableString spannable = new SpannableString(item.contentStr);
                        for (int i = 0; i < spannable.length(); i++) {
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(this.vipColors[(i % this.vipColors.length)]);
                            spannable.setSpan(colorSpan, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        TextLinkHelper.setText(this.context, textView, spannable);
                        scale = 1.2F;
                    } else {
                        layout.setBackgroundResource(this.compactMode ? R.drawable.n : R.drawable.j);
                        TextLinkHelper.setText(this.context, textView, item.contentStr);
                        scale = 1.0F;
                    }
                    item.view.setScaleX(scale);
                    item.view.setScaleY(scale);
                    layout.setPadding(DensityUtils.dpToPx(this.context, 20.0F), layout.getPaddingTop(), DensityUtils.dpToPx(this.context, 20.0F), layout.getPaddingBottom());
                }
            } else if (right < 0) {
                if (!item.isSelf) {
                    if (item.view != null) {
                        this.recycledViews.add(item.view);
                    }
                }
                item.view = null;
                removedItems.add(item);
            }
            // Origins move even for items still past the right edge, so queued rows keep their
            // spacing.
            item.origin.x -= DensityUtils.dpToPx(getContext(), 2.0F);
            if (item.view != null) {
                item.view.setX(item.origin.x);
                item.view.setY(item.origin.y);
            }
        }
        if (removedItems.size() > 0) {
            this.activeItems.removeAll(removedItems);
            removedItems.clear();
        }
        // Once the last item's right edge is more than 100 dp inside the screen, hasMore is
        // cleared and onLoadMore gets searchId. For example, on a 1080 px screen at density 3, an
        // item at x 600 that is 150 px wide gives 600 + 150 + 300 = 1050 < 1080, so a load is
        // requested. Nothing is requested while that item has no view.
        if (this.hasMore) {
            if (this.rightmostItem.view != null) {
                if (this.rightmostItem.origin.x + this.rightmostItem.view.getWidth() + DensityUtils.dpToPx(getContext(), 100.0F) < widthPixels) {
                    this.hasMore = false;
                    Logger.d("loadMoreBarrage", "加载更多弹幕");
                    if (this.loadMoreListener != null) {
                        this.loadMoreListener.onLoadMore(this.searchId);
                    }
                }
            }
        }
        // When more than one item has been loaded, refills happen only after the final page, once
        // the last item is 100 dp inside the screen.
        if (this.allItems.size() > 1) {
            if (this.pendingRefill) {
                if (this.rightmostItem.view != null) {
                    if (this.rightmostItem.origin.x + this.rightmostItem.view.getWidth() + DensityUtils.dpToPx(getContext(), 100.0F) < widthPixels) {
                        this.pendingRefill = false;
                        // requeue every item that has already left the screen
                        List<BarrageItem> refillItems = new ArrayList<>();
                        for (BarrageItem item : this.allItems) {
                            if (!this.activeItems.contains(item)) {
                                refillItems.add(item);
                            }
                        }
                        // If no item has left yet, pendingRefill is set again so the check repeats
                        // on later ticks.
                        if (refillItems.size() > 0) {
                            layoutItems(refillItems);
                            this.activeItems.addAll(refillItems);
                        } else {
                            this.pendingRefill = true;
                        }
                    }
                }
            }
        } else if ((this.activeItems.size() == 0) && (this.allItems.size() > 0)) {
            // When allItems holds at most one item, that item is laid out again once activeItems
            // is empty, so a lone comment loops without the 100 dp check.
            layoutItems(this.allItems);
            this.activeItems.addAll(this.allItems);
        }
    }

    /**
     * Returns a view for an item entering the screen. It takes any pooled view if there is one,
     * otherwise it inflates the compact or normal layout and adds it as a child with height
     * itemHeight. Either way the text colour is the next of the four colorResIds; for example,
     * colorIndex 5 picks index 1. Pooled views keep their earlier settings, so callers must set
     * background, text and scale again.
     */
    public final ViewGroup obtainItemView() {
        ViewGroup barrageItemView;
        if (this.recycledViews.size() != 0) {
            barrageItemView = this.recycledViews.iterator().next();
            ((TextView) barrageItemView.findViewById(R.id.C6)).setTextColor(getResources().getColor(this.colorResIds[(colorIndex % 4)]));
            colorIndex += 1;
        } else {
            barrageItemView = null;
        }
        if (barrageItemView == null) {
            barrageItemView = (ViewGroup) ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(this.compactMode ? R.layout.i7 : R.layout.h7, null);
            barrageItemView.setClipToPadding(false);
            TextView textView = (TextView) barrageItemView.findViewById(R.id.C6);
            textView.setTextColor(getResources().getColor(this.colorResIds[(colorIndex % 4)]));
            if (this.compactMode) {
                textView.setMaxWidth(this.maxTextWidth);
            }
            colorIndex += 1;
            barrageItemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, this.itemHeight));
            addView(barrageItemView);
        } else {
            this.recycledViews.remove(barrageItemView);
        }
        return barrageItemView;
    }

    /**
     * isRunning and the static moveBarrage are called by BarrageTimerTask, which reaches the view
     * only through its weak reference.
     */
    public static boolean isRunning(LevelBarrageView view) {
        return view.running;
    }

    public static void moveBarrage(LevelBarrageView view) {
        view.moveBarrage();
    }

    /**
     * The timer field doubles as the started flag. startBarrage and the first addSelfBarrage set
     * it, and reset and detach clear it.
     */
    public boolean isTimerActive() {
        return this.timer != null;
    }

    /**
     * Cancelling here stops ticks once the view is detached. Nothing shown restarts them on a
     * later attach; only startBarrage or addSelfBarrage do.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    /**
     * pause and resume only toggle running. The timer keeps firing and the task skips the ticks.
     */
    public void pause() {
        this.running = false;
    }

    /**
     * Stops the timer and removes every child view, the pool and activeItems. allItems and the
     * page flags are kept.
     */
    public void reset() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        removeAllViews();
        this.recycledViews.clear();
        this.activeItems.clear();
    }

    public void resume() {
        this.running = true;
    }

    /**
     * Replaces all content with a first page. Both lists are cleared before reset, and reset runs
     * when child views or a timer exist.
     */
    public void setBarrageData(Object data) {
        this.activeItems.clear();
        this.allItems.clear();
        if (getChildCount() > 0 || isTimerActive()) {
            reset();
        }
        hasMore = false;
        JSONObject json = (JSONObject) data;
        JSONArray resultArray = json.optJSONArray("result");
        List<BarrageItem> items = new ArrayList<>();

        for (int i = 0; i < resultArray.length(); i += 1) {
            JSONObject itemJson = resultArray.optJSONObject(i);
            items.add(new BarrageItem(this.context, itemJson));
        }
        JSONObject pages = json.optJSONObject("pages");
        this.searchId = pages.optString("search_id");
        if (pages.optInt("is_finish") == 1) {
            this.hasMore = false;
            this.pendingRefill = true;
        } else {
            this.hasMore = true;
            this.pendingRefill = false;
        }
        // An empty first page starts nothing and leaves the timer stopped.
        if (items.size() > 0) {
            startBarrage(items);
        }
    }

    /**
     * The new row count is used at the next layout; items already placed keep their rows.
     */
    public void setBarrageRowNum(int barrageRowNum)
    {
        this.barrageRowNum = barrageRowNum;
    }

    public void setRowHeight(int rowHeight) {
        this.rowHeight = rowHeight;
    }

    /**
     * Starts scrolling with a shuffled copy of items, laid out past the right edge. It does
     * nothing while a timer exists, which is why setBarrageData resets first. The first tick runs
     * at once and then every 30 ms.
     */
    public void startBarrage(List<BarrageItem> items) {
        if (isTimerActive()) {
            return;
        }
        this.activeItems = new ArrayList<>(items);
        Collections.shuffle(this.activeItems);
        layoutActiveItems();
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        this.timer = new Timer();
        this.timer.schedule(new BarrageTimerTask(this), 0L, 30L);
    }

    public static abstract interface OnLoadMoreListener {
        public abstract void onLoadMore(String searchId);
    }
}
